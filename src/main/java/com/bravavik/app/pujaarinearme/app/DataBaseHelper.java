package com.bravavik.app.pujaarinearme.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bravavik.app.pujaarinearme.bhjanandaarti.model.ModelFoAartiChalisa;
import com.bravavik.app.pujaarinearme.calander.model.ModelForPachang;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * The local database. On first use it makes the panchaang and chalisa tables and fills them from
 * assets/panchaang.json and assets/chalisa.json. The screens read the rows by column position.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "pujaari_near_me.db";
    private static final int DATABASE_VERSION = 1;

    private final Context context;

    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE panchaang (id INTEGER PRIMARY KEY, date TEXT, title TEXT, subtitle TEXT, discription TEXT, month_year TEXT)");
        // 'Null' text marks a chalisa never read; a read stores yyyy-MM-dd HH:mm:ss.SSS, which sorts as time.
        db.execSQL("CREATE TABLE chalisa (id INTEGER PRIMARY KEY, name TEXT, discription TEXT, recent_read_on TEXT)");

        ModelForPachang pachang = read("panchaang.json", ModelForPachang.class);
        for (ModelForPachang.PanchaangDataBean row : pachang.getPanchaang_data()) {
            // dd/MM/yyyy gives month_year "<Month> yyyy", spelled as the screen looks it up.
            String[] parts = row.getDate().split("/");
            String monthYear = AppController.getInstance().getMonthName(Integer.parseInt(parts[1])) + " " + parts[2];
            db.execSQL("INSERT INTO panchaang (date, title, subtitle, discription, month_year) VALUES (?, ?, ?, ?, ?)",
                    new Object[]{row.getDate(), row.getTitle(), row.getSubtitle(), row.getDiscription(), monthYear});
        }

        ModelFoAartiChalisa chalisa = read("chalisa.json", ModelFoAartiChalisa.class);
        for (ModelFoAartiChalisa.AartidataBean row : chalisa.getAartidata()) {
            db.execSQL("INSERT INTO chalisa (id, name, discription, recent_read_on) VALUES (?, ?, ?, 'Null')",
                    new Object[]{row.getId(), row.getName(), row.getDiscription()});
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private <T> T read(String asset, Class<T> type) {
        try {
            Reader reader = new InputStreamReader(context.getAssets().open(asset), "UTF-8");
            T data = AppController.getInstance().getGson().fromJson(reader, type);
            reader.close();
            return data;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + asset, e);
        }
    }
}
