// Part of the backend stand-in (see StubServer): the URLs of the order part.
package stubserver;

class OrderRoutes {

    static void register(StubServer s) {
    }
}
