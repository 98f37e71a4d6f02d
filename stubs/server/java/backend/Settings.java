/*
 * Part of the backend replacement (see Backend): notices, mail cycle, push settings and the policy pages.
 */
package backend;

public class Settings {
    final Backend backend;

    Settings(Backend backend) {
        this.backend = backend;
    }
}
