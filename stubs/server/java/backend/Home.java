/*
 * Part of the backend replacement (see Backend): the home sync (appMain) and the recommended letter (appLetterDetail).
 */
package backend;

public class Home {
    final Backend backend;

    Home(Backend backend) {
        this.backend = backend;
    }
}
