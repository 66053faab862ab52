// Part of the backend stand-in: the job seeker's side: position types and search, browsing positions, intentions, favourites, pending interviews, résumé.
package backend;

final class Jobs {
    private Jobs() {
    }

    static void register(Backend backend) {
    }
}
