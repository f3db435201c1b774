package stubs.signin;

/**
 * Stand-in for Google Sign-In and Facebook Login (sign-in services are not rebuilt here). Each call
 * answers at once, as if the user had picked this one test account: Google gives a one-time server
 * code to exchange at the social token endpoint, Facebook gives an access token.
 */
public final class SocialSignIn {

    /** The OAuth client the app would be registered as. */
    public static final String CLIENT_ID = "stub-client.apps.example.com";
    public static final String CLIENT_SECRET = "stub-secret";
    public static final String REDIRECT_URI = "";

    public static final class Account {
        public final String id;
        public final String email;
        public final String token;

        Account(String id, String email, String token) {
            this.id = id;
            this.email = email;
            this.token = token;
        }
    }

    private SocialSignIn() {
    }

    public static Account google() {
        return new Account("104200000000000000001", "social.tester@example.com", "4/stub-google-server-code");
    }

    public static Account facebook() {
        return new Account("1020000000000001", "social.tester@example.com", "EAAstubfacebooktoken");
    }
}
