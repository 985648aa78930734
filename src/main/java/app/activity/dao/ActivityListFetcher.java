/*
 * Reads a list of activities with a Room query supplied by the caller, running the read inside a
 * transaction on the DAO's database. call() resolves every column position by name and builds one
 * Activity per cursor row, attaching a territory center, organization, group and address, each of
 * which is omitted when its columns are all NULL. The cursor is closed in an inner finally and the
 * transaction ended in an outer one, and the result is an ArrayList that is empty when nothing
 * matches. The constructor only keeps references, and the query is released in finalize() rather
 * than after each call.
 */
package app.activity.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.zalvitia.mosdollet.database.models.activities.Activity;
import com.zalvitia.mosdollet.database.models.activities.AddressEntity;
import com.zalvitia.mosdollet.database.models.activities.GroupEntity;
import com.zalvitia.mosdollet.database.models.activities.OrganizationEntity;
import com.zalvitia.mosdollet.database.models.activities.TerritoryCenterEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Uses the raw Callable type, so call() returns Object and callers must treat the result as a list
 * of Activity themselves.
 */
public class ActivityListFetcher implements Callable {
    public final ActivityDaoImpl dao;
    /**
     * Kept for the life of this object and run again on each call(); release() happens only in
     * finalize().
     */
    public final RoomSQLiteQuery query;

    /**
     * Only stores the DAO and query; no database work happens here.
     */
    public ActivityListFetcher(ActivityDaoImpl activityDao, RoomSQLiteQuery query) {
        this.dao = activityDao;
        this.query = query;
    }

    @Override
    public Object call() {
        // This runs before the try, so the endTransaction() in the outer finally pairs with it and
        // runs whether mapping succeeds or throws.
        dao.db.beginTransaction();
        // Declared before the try so it is visible at the return after both finally blocks; an
        // exception skips both its assignment and the return.
        ArrayList<Activity> arrayList;
        try {
            // The query runs on the DAO's database, inside the transaction just begun; false and
            // null request no cursor copy and no cancellation signal.
            Cursor cursor = DBUtil.query(dao.db, query, false, null);
            try {
                // Positions are resolved once per call and reused for every row; if any named
                // column is absent the lookup throws, the transaction is not marked successful,
                // and the finally blocks still run.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_date");
                int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                int finishDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finish_date");
                int finishTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finish_time");
                int startDateRawIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_date_raw");
                int finishDateRawIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finish_date_raw");
                int teacherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teacher");
                int participantsCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "participants_count");
                int tcsoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tcso_id");
                int orgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "org_id");
                int activityAddressIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_address_id");
                int activityGroupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_group_id");
                int wasSentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "was_sent");
                int sendTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "send_time");
                int sendingFailedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sending_failed");
                int inHistoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "in_history");
                int territoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "territory_id");
                // The name territory_ame has to match a column in the result set exactly, because
                // the lookup is by name.
                int territoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "territory_ame");
                int organizationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "organization_id");
                int organizationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "organization_name");
                int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_id");
                int groupNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_name");
                int addressIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_id");
                int addressTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_title");
                int addressNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_name");
                // The initial capacity equals the row count; zero rows give an empty list rather
                // than null.
                arrayList = new ArrayList<>(cursor.getCount());
                // The cursor starts before the first row, so each moveToNext() advances one row
                // and the loop ends once no rows remain.
                while (cursor.moveToNext()) {
                    // An embedded entity stays null when all of its columns are null
                    TerritoryCenterEntity territoryCenterEntity;
                    // Example: territory_ame "North" with a NULL territory_id builds an entity
                    // named "North" with a null id; the entity is skipped only when both columns
                    // are NULL.
                    if (cursor.isNull(territoryIdIndex) && cursor.isNull(territoryNameIndex)) {
                        territoryCenterEntity = null;
                    } else {
                        territoryCenterEntity = new TerritoryCenterEntity();
                        // Checking isNull() first keeps a NULL id as a null Long instead of a
                        // number read from the cursor.
                        territoryCenterEntity.setTerritoryId(cursor.isNull(territoryIdIndex) ? null : Long.valueOf(cursor.getLong(territoryIdIndex)));
                        territoryCenterEntity.setTerritoryName(cursor.getString(territoryNameIndex));
                    }
                    OrganizationEntity organizationEntity;
                    if (cursor.isNull(organizationIdIndex) && cursor.isNull(organizationNameIndex)) {
                        organizationEntity = null;
                    } else {
                        organizationEntity = new OrganizationEntity();
                        organizationEntity.setOrganizationId(cursor.isNull(organizationIdIndex) ? null : Long.valueOf(cursor.getLong(organizationIdIndex)));
                        organizationEntity.setOrganizationName(cursor.getString(organizationNameIndex));
                    }
                    GroupEntity groupEntity;
                    if (cursor.isNull(groupIdIndex) && cursor.isNull(groupNameIndex)) {
                        groupEntity = null;
                    } else {
                        groupEntity = new GroupEntity();
                        groupEntity.setGroupId(cursor.isNull(groupIdIndex) ? null : Long.valueOf(cursor.getLong(groupIdIndex)));
                        groupEntity.setGroupName(cursor.getString(groupNameIndex));
                    }
                    AddressEntity addressEntity;
                    // Address spans three columns and is left null only if all three are NULL; any
                    // single non-NULL column creates the entity, and the other fields stay null.
                    if (cursor.isNull(addressIdIndex) && cursor.isNull(addressTitleIndex) && cursor.isNull(addressNameIndex)) {
                        addressEntity = null;
                    } else {
                        addressEntity = new AddressEntity();
                        addressEntity.setAddressId(cursor.isNull(addressIdIndex) ? null : Long.valueOf(cursor.getLong(addressIdIndex)));
                        addressEntity.setAddressTitle(cursor.getString(addressTitleIndex));
                        addressEntity.setAddressName(cursor.getString(addressNameIndex));
                    }
                    Activity activity = new Activity();
                    // Every nullable numeric field follows the isNull-then-read pattern; text
                    // columns go straight through getString().
                    activity.setId(cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex)));
                    activity.setName(cursor.getString(nameIndex));
                    activity.setStartDate(cursor.getString(startDateIndex));
                    activity.setStartTime(cursor.getString(startTimeIndex));
                    activity.setFinishDate(cursor.getString(finishDateIndex));
                    activity.setFinishTime(cursor.getString(finishTimeIndex));
                    activity.setStartDateRaw(cursor.isNull(startDateRawIndex) ? null : Long.valueOf(cursor.getLong(startDateRawIndex)));
                    activity.setFinishDateRaw(cursor.isNull(finishDateRawIndex) ? null : Long.valueOf(cursor.getLong(finishDateRawIndex)));
                    activity.setTeacher(cursor.getString(teacherIndex));
                    // participants_count is read with getInt() and boxed as Integer, unlike the
                    // other numeric columns, which are boxed as Long.
                    activity.setParticipantsCount(cursor.isNull(participantsCountIndex) ? null : Integer.valueOf(cursor.getInt(participantsCountIndex)));
                    activity.setTcsoId(cursor.isNull(tcsoIdIndex) ? null : Long.valueOf(cursor.getLong(tcsoIdIndex)));
                    activity.setOrganizationId(cursor.isNull(orgIdIndex) ? null : Long.valueOf(cursor.getLong(orgIdIndex)));
                    // These reference columns are read on their own, apart from the embedded
                    // entities' id columns, so the two values are set independently.
                    activity.setAddressId(cursor.isNull(activityAddressIdIndex) ? null : Long.valueOf(cursor.getLong(activityAddressIdIndex)));
                    activity.setGroupId(cursor.isNull(activityGroupIdIndex) ? null : Long.valueOf(cursor.getLong(activityGroupIdIndex)));
                    // Integer flag columns become booleans: nonzero gives true, zero gives false.
                    activity.setWasSent(cursor.getInt(wasSentIndex) != 0);
                    activity.setSendTime(cursor.isNull(sendTimeIndex) ? null : Long.valueOf(cursor.getLong(sendTimeIndex)));
                    activity.setSendingFailed(cursor.getInt(sendingFailedIndex) != 0);
                    activity.setInHistory(cursor.getInt(inHistoryIndex) != 0);
                    // Embedded entities are attached after the scalar fields; null here means
                    // every column of that part was NULL.
                    activity.setTerritoryCenter(territoryCenterEntity);
                    activity.setOrganization(organizationEntity);
                    activity.setGroup(groupEntity);
                    activity.setAddress(addressEntity);
                    arrayList.add(activity);
                }
                // This is reached only after every row maps without an exception. On failure it is
                // skipped, while close() and endTransaction() still run.
                dao.db.setTransactionSuccessful();
            } finally {
                // The cursor is closed in the inner finally, so it is always closed before
                // endTransaction() runs in the outer finally.
                cursor.close();
            }
        } finally {
            dao.db.endTransaction();
        }
        return arrayList;
    }

    /**
     * Relies on Object.finalize(), so the query is released only when the garbage collector
     * reclaims this instance, and at most once.
     */
    @Override
    public void finalize() {
        // release() is tied to garbage collection of this object, not to call(). It does not run
        // between calls or after each call.
        this.query.release();
    }
}
