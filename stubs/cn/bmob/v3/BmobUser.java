// Part of the Bmob stand-in (cn.bmob.v3): the signed-in user. The session (LocalStore) keeps the
// objectId of the user signed in on this device; getCurrentUser reads that user's record from its
// table, so the app sees what the record says. With no session there is no current user.
package cn.bmob.v3;

import java.io.IOException;

public class BmobUser extends BmobObject {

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
}
