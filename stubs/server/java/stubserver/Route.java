// Part of the backend stand-in (see StubServer): one URL's handler. It returns the envelope's data,
// or throws Fail for a failure status.
package stubserver;

interface Route {
    Object handle(Call call) throws Fail;
}
