// Part of the Bmob stand-in (cn.bmob.v3): users and sign-in. A user is a record of its class's table
// (files/bmob/User.json for bean.User); signUp adds one, login checks the name and password against
// them. The session (LocalStore) keeps the objectId of the user signed in on this device;
// getCurrentUser reads that user's record from its table, so the app sees what the record says.
// With no session there is no current user.
package cn.bmob.v3;

import java.io.IOException;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

public class BmobUser extends BmobObject {
    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** Registers this user and signs it in; refused when the name or password is empty or the name is taken. */
    public <T> void signUp(SaveListener<T> listener) {
        try {
            if (isEmpty(username) || isEmpty(password)) {
                fail(listener, new BmobException(109, "username or password is empty"));
                return;
            }
            if (find() != null) {
                fail(listener, new BmobException(202, "username '" + username + "' already taken"));
                return;
            }
        } catch (IOException e) {
            fail(listener, new BmobException(9015, e.toString()));
            return;
        }
        setObjectId(null);
        save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                signIn(listener, e == null ? BmobUser.this : null, e);
            }
        });
    }

    /** Signs in when a stored user of this class has this name and password. */
    public <T> void login(SaveListener<T> listener) {
        try {
            BmobUser stored = isEmpty(username) || isEmpty(password) ? null : find();
            if (stored == null || !password.equals(stored.password)) {
                fail(listener, new BmobException(101, "username or password incorrect"));
                return;
            }
            signIn(listener, stored, null);
        } catch (IOException e) {
            fail(listener, new BmobException(9015, e.toString()));
        }
    }

    /**
     * The stub looks the session's objectId up in the table on every call, unlike the Bmob SDK,
     * which returns the user cached on the device at sign-in until fetchUserInfo refreshes it.
     */
    public static <T extends BmobUser> T getCurrentUser(Class<T> type) {
        try {
            String objectId = LocalStore.session();
            if (objectId != null) {
                for (T user : LocalStore.all(type)) {
                    if (objectId.equals(user.getObjectId())) {
                        return user;
                    }
                }
            }
        } catch (IOException e) {
            // an unreadable store signs no one in
        }
        return null;
    }

    public static void logOut() {
        try {
            LocalStore.setSession(null);
        } catch (IOException ignored) {
            // the session could not be removed; it is read again on the next getCurrentUser
        }
    }

    private BmobUser find() throws IOException {
        for (BmobUser user : LocalStore.all(getClass())) {
            if (username.equals(user.username)) {
                return user;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> void signIn(SaveListener<T> listener, BmobUser user, BmobException error) {
        if (user != null) {
            try {
                LocalStore.setSession(user.getObjectId());
            } catch (IOException e) {
                user = null;
                error = new BmobException(9015, e.toString());
            }
        }
        BmobUser signedIn = user;
        BmobException result = error;
        LocalStore.post(() -> listener.done((T) signedIn, result));
    }

    private static <T> void fail(SaveListener<T> listener, BmobException error) {
        LocalStore.post(() -> listener.done(null, error));
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
