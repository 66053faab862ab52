// Part of the backend stand-in: company profile, verification, coins, orders and the cashier, membership, invitation codes, invoices.
package backend;

final class Money {
    private Money() {
    }

    static void register(Backend backend) {
    }
}
