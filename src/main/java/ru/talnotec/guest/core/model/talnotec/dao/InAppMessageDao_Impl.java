/*
 * Stores in-app messages in the messages table and offers a live, filtered view of them. The
 * constructor builds one insert adapter whose bind step maps each InAppMessage field to a
 * positional parameter, and insert runs that adapter inside a transaction. observeMessages binds
 * its two filter values once, then hands a reading callable to RxRoom, which runs it again each
 * time the messages table changes and emits the newly mapped list. The column order in the insert
 * SQL, the bind positions and the reader's constructor call must all follow the same sequence.
 */
package ru.talnotec.guest.core.model.talnotec.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage;
import ru.talnotec.guest.core.model.talnotec.entity.MessageType;
import ru.talnotec.guest.core.storage.Converters;

/**
 * Room DAO for the messages table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InAppMessageDao_Impl implements InAppMessageDao {
  // The database shared by the insert adapter, the transactions and every query; the Flowable also
  // watches it for table changes.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfInAppMessage;

  // Turns MessageType into the integer kept in the type column and back again; the same instance
  // serves both writing and reading.
  private final Converters __converters = new Converters();

  public InAppMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInAppMessage = new EntityInsertionAdapter<InAppMessage>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row whose key collides with a stored row replaces that row
        // instead of failing, so inserting the same id twice updates the message.
        return "INSERT OR REPLACE INTO `messages`(`id`,`title`,`body`,`type`,`host`,`newsId`,`restaurantKey`,`isActive`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InAppMessage value) {
        // Each nullable text field is checked, so a null reaches the statement as SQL NULL through
        // bindNull and never goes to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBody());
        }
        final int _tmp;
        // The enum is stored as the converter's integer, and observeMessages reads it back with
        // messageTypeFromInt, so the two mappings must agree.
        _tmp = __converters.messageTypeToInt(value.getType());
        stmt.bindLong(4, _tmp);
        if (value.getHost() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHost());
        }
        stmt.bindLong(6, value.getNewsId());
        stmt.bindLong(7, value.getRestaurantKey());
        final int _tmp_1;
        // Booleans are stored as 1 or 0, and the reader treats any non-zero value as true.
        _tmp_1 = value.isActive() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
      }
    };
  }

  @Override
  public long insert(final InAppMessage inAppMessage) {
    // The insert runs in its own transaction: if insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the write
    // back.
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the new row, or of the row that replaced an existing one.
      long _result = __insertionAdapterOfInAppMessage.insertAndReturnId(inAppMessage);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<InAppMessage>> observeMessages(final String id, final boolean isActive) {
    final String _sql = "SELECT * FROM messages WHERE id = ? and isActive = ?";
    // Takes a pooled query with two argument slots; it is bound here once and reused on every
    // re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id binds NULL, and because id = NULL is never true in SQL, the query then always
    // yields an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    final int _tmp;
    _tmp = isActive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Because the messages table is watched, any write to it, including insert above, runs call
    // again and emits a new list.
    return RxRoom.createFlowable(__db, new String[]{"messages"}, new Callable<List<InAppMessage>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<InAppMessage> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name on each run; a missing column throws instead of
          // reading the wrong slot.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfHost = _cursor.getColumnIndexOrThrow("host");
          final int _cursorIndexOfNewsId = _cursor.getColumnIndexOrThrow("newsId");
          final int _cursorIndexOfRestaurantKey = _cursor.getColumnIndexOrThrow("restaurantKey");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("isActive");
          // Sized to the row count so the list does not grow while it fills; no matching rows
          // gives an empty list, never null.
          final List<InAppMessage> _result = new ArrayList<InAppMessage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InAppMessage _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final MessageType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = __converters.messageTypeFromInt(_tmp);
            final String _tmpHost;
            _tmpHost = _cursor.getString(_cursorIndexOfHost);
            final long _tmpNewsId;
            _tmpNewsId = _cursor.getLong(_cursorIndexOfNewsId);
            final long _tmpRestaurantKey;
            _tmpRestaurantKey = _cursor.getLong(_cursorIndexOfRestaurantKey);
            final boolean _tmpIsActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_1 != 0;
            _item = new InAppMessage(_tmpId,_tmpTitle,_tmpBody,_tmpType,_tmpHost,_tmpNewsId,_tmpRestaurantKey,_tmpIsActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so that an exception while mapping a row does not leave the cursor
          // open.
          _cursor.close();
        }
      }
    });
  }
}
