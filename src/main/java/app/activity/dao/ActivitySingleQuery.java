/*
 * Looks up at most one activity with a Room query supplied by the caller, inside a transaction on
 * the DAO's database. call() resolves column positions by name, reads only the first row of the
 * cursor and builds an Activity with optional territory center, organization, group and address
 * parts, or returns null when the cursor has no rows. The cursor is closed in an inner finally
 * before the outer finally ends the transaction, and the query is released only in finalize().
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

import java.util.concurrent.Callable;

/**
 * Implements raw Callable, so call() returns Object, which is either an Activity or null.
 */
public class ActivitySingleQuery implements Callable {
    public final ActivityDaoImpl dao;
    /**
     * Reused on every call(); its release() happens only in finalize().
     */
    public final RoomSQLiteQuery query;

    /**
     * Keeps references only; the query runs later in call().
     */
    public ActivitySingleQuery(ActivityDaoImpl activityDao, RoomSQLiteQuery query) {
        this.dao = activityDao;
        this.query = query;
    }

    @Override
    public Object call() {
        // This runs before the try, so the matching endTransaction() in the outer finally runs
        // whether mapping succeeds or throws.
        dao.db.beginTransaction();
        // Declared outside the try so it can be returned after both finally blocks; an exception
        // skips the return entirely.
        Activity activity;
        try {
            // Runs within the open transaction on the DAO's database; false and null ask for no
            // cursor copy and no cancellation signal.
            Cursor cursor = DBUtil.query(dao.db, query, false, null);
            try {
                // Positions are looked up by name before any row is read; a missing column throws
                // here, so the transaction is not marked successful while the cursor is still
                // closed and the transaction still ended.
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
                // The lookup needs a result column spelled exactly territory_ame.
                int territoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "territory_ame");
                int organizationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "organization_id");
                int organizationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "organization_name");
                int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_id");
                int groupNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_name");
                int addressIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_id");
                int addressTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_title");
                int addressNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_name");
                // Only the first row is mapped, and any further rows are ignored; with no rows the
                // result is null, and the transaction is still marked successful.
                if (cursor.moveToFirst()) {
                    // An embedded entity stays null when all of its columns are null
                    TerritoryCenterEntity territoryCenterEntity = null;
                    // Written as a negated OR, this means the same as an all-NULL check: one
                    // non-NULL column is enough. Example: territory_id 3 with a NULL name builds
                    // an entity with id 3 and a null name.
                    if (!cursor.isNull(territoryIdIndex) || !cursor.isNull(territoryNameIndex)) {
                        territoryCenterEntity = new TerritoryCenterEntity();
                        // isNull() comes before getLong() so a NULL id stays a null Long rather
                        // than a number read from the cursor.
                        territoryCenterEntity.setTerritoryId(cursor.isNull(territoryIdIndex) ? null : Long.valueOf(cursor.getLong(territoryIdIndex)));
                        territoryCenterEntity.setTerritoryName(cursor.getString(territoryNameIndex));
                    }
                    OrganizationEntity organizationEntity = null;
                    if (!cursor.isNull(organizationIdIndex) || !cursor.isNull(organizationNameIndex)) {
                        organizationEntity = new OrganizationEntity();
                        organizationEntity.setOrganizationId(cursor.isNull(organizationIdIndex) ? null : Long.valueOf(cursor.getLong(organizationIdIndex)));
                        organizationEntity.setOrganizationName(cursor.getString(organizationNameIndex));
                    }
                    GroupEntity groupEntity = null;
                    if (!cursor.isNull(groupIdIndex) || !cursor.isNull(groupNameIndex)) {
                        groupEntity = new GroupEntity();
                        groupEntity.setGroupId(cursor.isNull(groupIdIndex) ? null : Long.valueOf(cursor.getLong(groupIdIndex)));
                        groupEntity.setGroupName(cursor.getString(groupNameIndex));
                    }
                    AddressEntity addressEntity = null;
                    // Any one of the three address columns being non-NULL creates the entity; the
                    // columns that are NULL become null fields.
                    if (!cursor.isNull(addressIdIndex) || !cursor.isNull(addressTitleIndex) || !cursor.isNull(addressNameIndex)) {
                        addressEntity = new AddressEntity();
                        addressEntity.setAddressId(cursor.isNull(addressIdIndex) ? null : Long.valueOf(cursor.getLong(addressIdIndex)));
                        addressEntity.setAddressTitle(cursor.getString(addressTitleIndex));
                        addressEntity.setAddressName(cursor.getString(addressNameIndex));
                    }
                    Activity newActivity = new Activity();
                    // Nullable numeric fields are read with the isNull-then-read pattern, while
                    // text fields use getString() directly.
                    newActivity.setId(cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex)));
                    newActivity.setName(cursor.getString(nameIndex));
                    newActivity.setStartDate(cursor.getString(startDateIndex));
                    newActivity.setStartTime(cursor.getString(startTimeIndex));
                    newActivity.setFinishDate(cursor.getString(finishDateIndex));
                    newActivity.setFinishTime(cursor.getString(finishTimeIndex));
                    newActivity.setStartDateRaw(cursor.isNull(startDateRawIndex) ? null : Long.valueOf(cursor.getLong(startDateRawIndex)));
                    newActivity.setFinishDateRaw(cursor.isNull(finishDateRawIndex) ? null : Long.valueOf(cursor.getLong(finishDateRawIndex)));
                    newActivity.setTeacher(cursor.getString(teacherIndex));
                    // The only column boxed as Integer; the other numeric columns become Long.
                    newActivity.setParticipantsCount(cursor.isNull(participantsCountIndex) ? null : Integer.valueOf(cursor.getInt(participantsCountIndex)));
                    newActivity.setTcsoId(cursor.isNull(tcsoIdIndex) ? null : Long.valueOf(cursor.getLong(tcsoIdIndex)));
                    newActivity.setOrganizationId(cursor.isNull(orgIdIndex) ? null : Long.valueOf(cursor.getLong(orgIdIndex)));
                    // The activity's own reference columns are read separately from the embedded
                    // entities' id columns, so each value is set independently.
                    newActivity.setAddressId(cursor.isNull(activityAddressIdIndex) ? null : Long.valueOf(cursor.getLong(activityAddressIdIndex)));
                    newActivity.setGroupId(cursor.isNull(activityGroupIdIndex) ? null : Long.valueOf(cursor.getLong(activityGroupIdIndex)));
                    // Integer flag columns map nonzero to true and zero to false.
                    newActivity.setWasSent(cursor.getInt(wasSentIndex) != 0);
                    newActivity.setSendTime(cursor.isNull(sendTimeIndex) ? null : Long.valueOf(cursor.getLong(sendTimeIndex)));
                    newActivity.setSendingFailed(cursor.getInt(sendingFailedIndex) != 0);
                    newActivity.setInHistory(cursor.getInt(inHistoryIndex) != 0);
                    // The embedded parts are attached last and may be null when all their columns
                    // were NULL.
                    newActivity.setTerritoryCenter(territoryCenterEntity);
                    newActivity.setOrganization(organizationEntity);
                    newActivity.setGroup(groupEntity);
                    newActivity.setAddress(addressEntity);
                    activity = newActivity;
                } else {
                    activity = null;
                }
                // This is reached only if the row maps without an exception. On failure it is
                // skipped, while close() and endTransaction() still run.
                dao.db.setTransactionSuccessful();
            } finally {
                // The cursor is closed before endTransaction() runs in the outer finally.
                cursor.close();
            }
        } finally {
            dao.db.endTransaction();
        }
        return activity;
    }

    /**
     * Overrides Object.finalize(), so the query is released when this instance is garbage
     * collected, at most once.
     */
    @Override
    public void finalize() {
        // release() is tied to garbage collection of this object, not to the end of call().
        this.query.release();
    }
}
