// Part of the backend stand-in (see StubServer): the URLs of the home part.
package stubserver;

class HomeRoutes {

    static void register(StubServer s) {
    }
}
