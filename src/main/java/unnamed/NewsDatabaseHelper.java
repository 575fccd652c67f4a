package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The local store of news push messages (type 6): table News with name, date, image and link. */
public class NewsDatabaseHelper extends SQLiteOpenHelper {
    public NewsDatabaseHelper(Context context) {
        // onCreate runs only when the file is first made; onUpgrade runs only when this version
        // number is raised above 1.
        super(context, "notifications.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No key or unique column: the same message stored twice gives two rows.
        db.execSQL("CREATE TABLE News (name TEXT, date TEXT, image TEXT, link TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
