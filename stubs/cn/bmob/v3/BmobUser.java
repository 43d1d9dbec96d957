// Stand-in for the Bmob backend SDK's user sign-in (cn.bmob.v3.BmobUser), which cannot be had here.
// Users are records of their class's table in LocalStore (files/bmob/User.json for bean.User); the
// signed-in user is kept in files/bmob/_CurrentUser.json until logOut.
package cn.bmob.v3;

import java.io.IOException;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

public class BmobUser extends BmobObject {
    private static final String CURRENT = "_CurrentUser";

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

    /** Registers this user: refused when the name or password is empty or the name is taken; signs it in otherwise. */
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
            setObjectId(null);
            save(new SaveListener<String>() {
                @Override
                public void done(String objectId, BmobException e) {
                    finish(listener, e == null ? BmobUser.this : null, e);
                }
            });
        } catch (IOException e) {
            fail(listener, new BmobException(9015, e.toString()));
        }
    }

    /** Signs in when a stored user of this class has this name and password. */
    public <T> void login(SaveListener<T> listener) {
        try {
            BmobUser stored = isEmpty(username) || isEmpty(password) ? null : find();
            if (stored == null || !password.equals(stored.password)) {
                fail(listener, new BmobException(101, "username or password incorrect"));
                return;
            }
            finish(listener, stored, null);
        } catch (IOException e) {
            fail(listener, new BmobException(9015, e.toString()));
        }
    }

    public static <T> T getCurrentUser(Class<T> type) {
        try {
            return LocalStore.first(CURRENT, type);
        } catch (IOException e) {
            return null;
        }
    }

    public static void logOut() {
        try {
            LocalStore.replace(CURRENT, null);
        } catch (IOException ignored) {
            // nothing was stored, so nobody is signed in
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
    private static <T> void finish(SaveListener<T> listener, BmobUser user, BmobException error) {
        if (user != null) {
            try {
                LocalStore.replace(CURRENT, user);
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
