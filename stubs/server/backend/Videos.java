// Part of the backend stand-in: videos: feeds, likes, comments, gifts, posting, a user's video page.
package backend;

final class Videos {
    private Videos() {
    }

    static void register(Backend backend) {
    }
}
