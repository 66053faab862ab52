// Part of the backend stand-in: chat: résumé delivery, interview invitations and answers, a user's role, whether two users may chat.
package backend;

final class Chat {
    private Chat() {
    }

    static void register(Backend backend) {
    }
}
