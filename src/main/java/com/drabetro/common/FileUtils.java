package com.drabetro.common;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** Objects kept in the app's files by name (Java serialization); null when none was kept or it cannot be read. */
public class FileUtils {

    public static boolean saveDataToLocate(Context context, String name, Serializable data) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), name)))) {
            out.writeObject(data);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static Object loadDataFromLocate(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
