/*
 * Part of the backend replacement (see Backend): daily hashes (appHash), replies (appReply) and exchanges (appExchange).
 */
package backend;

public class Threads {
    final Backend backend;

    Threads(Backend backend) {
        this.backend = backend;
    }
}
