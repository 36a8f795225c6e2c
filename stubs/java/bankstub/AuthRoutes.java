/* The bank stand-in's sign-in endpoints: login with OTP, registration, re-registration, PIN check and reset. */
package bankstub;

final class AuthRoutes {
    private AuthRoutes() {
    }

    static void register(BankServer s) {
    }
}
