// Stand-in for the Bmob backend SDK (cn.bmob.v3): answers queries from the records kept by LocalStore,
// honouring order (a field name, "-" in front for descending), skip and limit. The record type is taken
// from the listener's type argument, as the app's anonymous listeners name it.
package cn.bmob.v3;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;

public class BmobQuery<T> {
    private int limit = 10;
    private int skip;
    private String order;

    public BmobQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public BmobQuery<T> setSkip(int skip) {
        this.skip = skip;
        return this;
    }

    public BmobQuery<T> order(String order) {
        this.order = order;
        return this;
    }

    public void getObject(String objectId, QueryListener<T> listener) {
        T found = null;
        BmobException error = null;
        try {
            for (T row : LocalStore.all(BmobQuery.<T>recordType(listener))) {
                if (objectId.equals(((BmobObject) row).getObjectId())) {
                    found = row;
                }
            }
            if (found == null) {
                error = new BmobException(101, "object not found for " + objectId);
            }
        } catch (Exception e) {
            error = new BmobException(9015, e.toString());
        }
        T result = found;
        BmobException failure = error;
        LocalStore.post(() -> listener.done(result, failure));
    }

    public void findObjects(FindListener<T> listener) {
        List<T> page = null;
        BmobException error = null;
        try {
            List<T> rows = LocalStore.all(BmobQuery.<T>recordType(listener));
            List<Integer> saved = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                saved.add(i);
            }
            if (order != null) {
                boolean descending = order.startsWith("-");
                // A comma-separated order such as "-createdAt,score", which the Bmob SDK accepts
                // for sorting on several keys, is taken here as one field name; the lookup then
                // throws NoSuchFieldException, which reaches the listener as error 9015.
                Field field = field(recordType(listener), descending ? order.substring(1) : order);
                Comparator<Integer> byField = Comparator.comparing(i -> (Comparable) value(field, rows.get(i)),
                        Comparator.nullsFirst(Comparator.naturalOrder()));
                Comparator<Integer> bySaving = byField.thenComparing(Comparator.naturalOrder());
                saved.sort(descending ? bySaving.reversed() : bySaving);
            }
            page = new ArrayList<>();
            for (int i = skip; i < saved.size() && page.size() < limit; i++) {
                page.add(rows.get(saved.get(i)));
            }
        } catch (Exception e) {
            error = new BmobException(9015, e.toString());
        }
        List<T> result = page;
        BmobException failure = error;
        LocalStore.post(() -> listener.done(result, failure));
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<T> recordType(Object listener) {
        Type type = ((ParameterizedType) listener.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return (Class<T>) type;
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static Object value(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
