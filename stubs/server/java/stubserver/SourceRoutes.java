// Part of the backend stand-in (see StubServer): the URLs of the source part.
package stubserver;

class SourceRoutes {

    static void register(StubServer s) {
    }
}
