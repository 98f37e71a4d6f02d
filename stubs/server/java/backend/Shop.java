/*
 * Part of the backend replacement (see Backend): points, hash coins, monthly plans and billing.
 */
package backend;

public class Shop {
    final Backend backend;

    Shop(Backend backend) {
        this.backend = backend;
    }
}
