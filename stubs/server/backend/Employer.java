// Part of the backend stand-in: the employer's side: candidates, publishing and managing positions, top placement, mass messages, system messages.
package backend;

final class Employer {
    private Employer() {
    }

    static void register(Backend backend) {
    }
}
