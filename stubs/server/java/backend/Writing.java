/*
 * Part of the backend replacement (see Backend): writing letters (appLetter) and my mailbox (appMywrite).
 */
package backend;

public class Writing {
    final Backend backend;

    Writing(Backend backend) {
        this.backend = backend;
    }
}
