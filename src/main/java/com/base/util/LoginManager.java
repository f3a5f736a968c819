package com.base.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps the logged-in user in a file of the app, so it survives a restart.
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private File file;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Must run before the other methods.
     */
    public void init(Context context) {
        file = new File(context.getFilesDir(), "user_info");
    }

    /**
     * The saved user, or null when none is saved or it cannot be read.
     */
    public Object readUserInfo() {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public void saveUserInfo(Serializable user) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(user);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        file.delete();
    }
}
