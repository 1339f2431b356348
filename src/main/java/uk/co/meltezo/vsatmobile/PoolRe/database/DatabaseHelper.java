/*
 * Keeps one process-wide OrmLite helper over the SQLite file vsat.db and hands out one typed DAO
 * per cached model, each keyed by an Integer id. init must run before helper(), because helper()
 * only returns the stored field and gives null until then. Android calls onCreate the first time
 * the file is opened, and it builds one table for each entry of TABLES. onUpgrade drops those same
 * tables and then rebuilds them through onCreate. Schema errors are rethrown unchecked, while the
 * DAO getters pass SQLException on to their callers.
 */
package uk.co.meltezo.vsatmobile.PoolRe.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.listOfGroupsResponse.GroupData;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.questionSetResponse.Answer;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.questionSetResponse.Question;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.questionSetResponse.QuestionSetData;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.questionSetResponse.Section;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.questionSetResponse.Subset;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.reportResponse.Reply;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.reportResponse.SectionRisk;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.reportsResponse.Report;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.siteResponse.SiteData;

/**
 * The phone's cache of reports and question sets. The application sets it up once with init, and
 * the models reach it through helper().
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "vsat.db";
    /**
     * Raising this number makes Android call onUpgrade on existing installs, and that empties
     * every cached table.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Each cached model must be listed here, or onCreate makes no table for it and onUpgrade never
     * drops it.
     */
    private static final Class<?>[] TABLES = {Report.class, SiteData.class, GroupData.class,
            SectionRisk.class, Reply.class, QuestionSetData.class, Section.class, Subset.class,
            Question.class, Answer.class};

    /**
     * Null until init runs. helper() returns this field as it stands.
     */
    private static DatabaseHelper helper;

    /**
     * Private, so init is the only way to make one.
     */
    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static void init(Context context) {
        helper = new DatabaseHelper(context);
    }

    public static DatabaseHelper helper() {
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Tables are created in TABLES order. If one fails, the loop stops and the tables made
            // before it stay.
            for (Class<?> table : TABLES) {
                TableUtils.createTable(connectionSource, table);
            }
        } catch (SQLException e) {
            // Wrapped because the overridden method cannot declare the checked SQLException.
            throw new RuntimeException(e);
        }
    }

    /**
     * The cache only mirrors the server, so an older schema is dropped and made anew.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Class<?> table : TABLES) {
                // The true argument tells dropTable to ignore errors, such as a table that was
                // never made.
                TableUtils.dropTable(connectionSource, table, true);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        // Rebuilds after the drop, so the new schema again has one table per TABLES entry.
        onCreate(database, connectionSource);
    }

    /**
     * Each getter returns OrmLite's DAO for one model with Integer ids and throws SQLException if
     * that DAO cannot be made.
     */
    public Dao<Report, Integer> reportDao() throws SQLException {
        return getDao(Report.class);
    }

    public Dao<SiteData, Integer> siteDao() throws SQLException {
        return getDao(SiteData.class);
    }

    public Dao<GroupData, Integer> groupDao() throws SQLException {
        return getDao(GroupData.class);
    }

    public Dao<SectionRisk, Integer> sectionRiskDao() throws SQLException {
        return getDao(SectionRisk.class);
    }

    public Dao<Reply, Integer> replyDao() throws SQLException {
        return getDao(Reply.class);
    }

    public Dao<QuestionSetData, Integer> questionSetDataDao() throws SQLException {
        return getDao(QuestionSetData.class);
    }

    public Dao<Section, Integer> sectionDao() throws SQLException {
        return getDao(Section.class);
    }

    public Dao<Subset, Integer> subsetDao() throws SQLException {
        return getDao(Subset.class);
    }

    public Dao<Question, Integer> questionDao() throws SQLException {
        return getDao(Question.class);
    }

    public Dao<Answer, Integer> answerDao() throws SQLException {
        return getDao(Answer.class);
    }
}
