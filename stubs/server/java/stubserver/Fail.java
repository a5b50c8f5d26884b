// Part of the backend stand-in (see StubServer): a failure answer with its status and message.
package stubserver;

class Fail extends Exception {
    final String status;

    Fail(String message) {
        this(StubServer.FAIL, message);
    }

    Fail(String status, String message) {
        super(message);
        this.status = status;
    }
}
