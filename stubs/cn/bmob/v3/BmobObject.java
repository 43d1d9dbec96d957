// Stand-in for the Bmob backend SDK (cn.bmob.v3), which cannot be had here. Records are kept on the
// device: save() gives the object an objectId (unless it has one) and stores it with its table (the class's simple name)
// in LocalStore; BmobQuery answers from there.
package cn.bmob.v3;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

public class BmobObject implements Serializable {
    private String objectId;
    private String createdAt;
    private String updatedAt;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void save(SaveListener<String> listener) {
        if (objectId == null) {
            objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        }
        createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        updatedAt = createdAt;
        BmobException error = null;
        try {
            LocalStore.append(this);
        } catch (Exception e) {
            objectId = null;
            error = new BmobException(9015, e.toString());
        }
        BmobException result = error;
        LocalStore.post(() -> listener.done(result == null ? objectId : null, result));
    }
}
