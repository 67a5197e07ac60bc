/*
 * Generic Room DAO base that gives each subclass insert, batch insert, delete, batch delete and
 * update for its entity type.
 */
package com.zenrelia.fdm.model.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.List;

public abstract class BaseDao<T> {
    /**
     * ABORT makes a duplicate primary key throw and roll back the statement. insert returns the
     * new SQLite row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public abstract long insert(T entity);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    public abstract void insertAll(List<T> entity);

    @Delete
    public abstract void delete(T entity);

    @Delete
    public abstract void deleteAll(List<T> entities);

    @Update(onConflict = OnConflictStrategy.ABORT)
    public abstract void update(T entity);
}
