/*
 * Keeps a saved username and password in the userlogin SQLite table through LoginDbHelper.
 * saveLogin encodes both with CodecUtil, deletes a matching row and inserts a new one with "@"
 * before the password. getLoginInfo reverses this by cutting the "@" and then decoding. Each
 * method opens the database, runs one statement and closes it.
 */
package com.pelnefen.game.base.db.login;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelnefen.game.base.bean.UserInfo;
import com.pelnefen.game.base.db.LoginDbHelper;
import com.pelnefen.game.base.util.CodecUtil;

public class LoginStore {
    public String tag = "gamebox";
    public static LoginStore instance;
    public LoginDbHelper dbHelper = null;

    /**
     * Not synchronized; the first context passed builds the store, and later contexts are ignored.
     */
    public static LoginStore getInstance(Context context) {
        if (instance == null) {
            instance = new LoginStore(context);
        }
        return instance;
    }

    public LoginStore(Context context) {
        dbHelper = new LoginDbHelper(context, null, 4);

    }


    public void saveLogin(String username, String password) {
        String usernameStr = CodecUtil.encode(username);
        String passwordStr = CodecUtil.encode(password);
        removeLogin(usernameStr);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            String sql = "insert into userlogin(username,password) values(?,?)";
            // The "@" added here is what getLoginInfo cuts off with substring(1), so both sides
            // must change together.
            db.execSQL(sql, new Object[]{usernameStr, "@" + passwordStr});
        }
        db.close();

    }

    public void removeLogin(String username) {
        String usernameStr = CodecUtil.encode(username);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            String sql = "delete from userlogin where username=?";
            db.execSQL(sql, new String[]{usernameStr});
        }
        db.close();

    }

    public UserInfo getLoginInfo() {
        UserInfo userInfo = new UserInfo();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {
            String sql = "select * from  userlogin";
            Cursor cursor = db.rawQuery(sql, null);
            // moveToLast jumps to the final row and the break ends the loop after one pass, so
            // only that row is read. With no rows the loop never runs, and an empty UserInfo is
            // returned.
            while (cursor.moveToLast()) {
                String username = cursor.getString(cursor.getColumnIndex("username"));
                String password = cursor.getString(cursor.getColumnIndex("password"));
                userInfo.username = username;
                userInfo.password = password;
                // 去掉保存时添加的 "@" 前缀
                userInfo.password = userInfo.password.substring(1, userInfo.password.length());
                userInfo.username = CodecUtil.decode(userInfo.username);
                // Decoded only after the prefix is cut, since "@" is not part of the encoded text.
                userInfo.password = CodecUtil.decode(userInfo.password);
                break;
            }
            cursor.close();
        }
        db.close();
        return userInfo;
    }
}
