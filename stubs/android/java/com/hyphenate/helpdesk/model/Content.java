// Stand-in for the Hyphenate/Easemob helpdesk SDK: helpdesk data attached to a message or to the chat intent,
// kept as string fields in a Bundle.
package com.hyphenate.helpdesk.model;

import android.os.Bundle;
import android.os.Parcel;

import java.lang.reflect.Constructor;

public abstract class Content {

    final Bundle fields = new Bundle();

    Content(Bundle seed) {
        if (seed != null) {
            fields.putAll(seed);
        }
    }

    public String get(String key) {
        return fields.getString(key);
    }

    public Bundle toBundle() {
        return new Bundle(fields);
    }

    public void writeTo(Parcel out) {
        out.writeString(getClass().getName());
        out.writeBundle(fields);
    }

    public static Content readFrom(Parcel in) {
        try {
            Constructor<?> constructor = Class.forName(in.readString()).getDeclaredConstructor(Bundle.class);
            constructor.setAccessible(true);
            return (Content) constructor.newInstance(in.readBundle(Content.class.getClassLoader()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
