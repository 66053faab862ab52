// Part of the backend stand-in: accounts: SMS codes, register, login, password reset, WeChat binding, role switch, profile, feedback, uploads, and the user's own info (myinfo).
package backend;

final class Account {
    private Account() {
    }

    static void register(Backend backend) {
    }
}
