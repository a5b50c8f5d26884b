// Part of the backend stand-in (see StubServer): the URLs of the find part.
package stubserver;

class FindRoutes {

    static void register(StubServer s) {
    }
}
