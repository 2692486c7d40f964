/*
 * Wraps KJDB so that some calls are synchronized on the instance: the schema check, table clears,
 * deletes, drops and the plain finds (findAll, findAllByWhere, findById). Two such calls from
 * different threads therefore run one after the other. Every override only forwards its arguments
 * to KJDB and returns its result unchanged. The raw-SQL and relation lookups, the load, save and
 * update methods, and the config and database accessors are overridden without synchronized. They
 * take no lock and can run while a locked call is in progress.
 */
package com.cn.milezo.patient.database;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import org.kymjs.aframe.database.DaoConfig;
import org.kymjs.aframe.database.DbModel;
import org.kymjs.aframe.database.KJDB;

public class AsynKJDB extends KJDB {
    /**
     * The only constructor is private, so instances can be made only by code inside this class.
     * The DaoConfig goes straight to KJDB.
     */
    private AsynKJDB(DaoConfig config) {
        super(config);
    }

    /**
     * synchronized is not inherited, so adding it here is what makes the lock apply. Java monitors
     * are reentrant, so if KJDB calls another synchronized override on the same thread it does not
     * deadlock.
     */
    @Override
    public synchronized void checkDb(List<Class> clazzs) {
        super.checkDb(clazzs);
    }

    @Override
    public synchronized void cleanTable(Class<?> clazz) {
        super.cleanTable(clazz);
    }

    @Override
    public synchronized void delete(Object entity) {
        super.delete(entity);
    }

    @Override
    public synchronized void deleteById(Class<?> clazz, Object ID_VALUE) {
        super.deleteById(clazz, ID_VALUE);
    }

    @Override
    public synchronized void deleteByWhere(Class<?> clazz, String strWhere) {
        super.deleteByWhere(clazz, strWhere);
    }

    /**
     * Shares the lock with the finds, so a drop through this object never overlaps a find made
     * through the same object.
     */
    @Override
    public synchronized void dropDb() {
        super.dropDb();
    }

    @Override
    public synchronized void dropTable(Class<?> clazz) {
        super.dropTable(clazz);
    }

    @Override
    public synchronized <T> List<T> findAll(Class<T> clazz) {
        return super.findAll(clazz);
    }

    @Override
    public synchronized <T> List<T> findAll(Class<T> clazz, String orderBy) {
        return super.findAll(clazz, orderBy);
    }

    @Override
    public synchronized <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
        return super.findAllByWhere(clazz, strWhere);
    }

    @Override
    public synchronized <T> List<T> findAllByWhere(Class<T> clazz, String strWhere, String orderBy) {
        return super.findAllByWhere(clazz, strWhere, orderBy);
    }

    @Override
    public synchronized <T> T findById(Object ID_VALUE, Class<T> clazz) {
        return super.findById(ID_VALUE, clazz);
    }

    /**
     * From here on the overrides carry no synchronized modifier. They never wait for the locked
     * methods above.
     */
    @Override
    public DbModel findDbModelBySQL(String strSQL) {
        return super.findDbModelBySQL(strSQL);
    }

    @Override
    public List<DbModel> findDbModelListBySQL(String strSQL) {
        return super.findDbModelListBySQL(strSQL);
    }

    @Override
    public <T> T findWithManyToOneById(Object ID_VALUE, Class<T> clazz) {
        return super.findWithManyToOneById(ID_VALUE, clazz);
    }

    @Override
    public <T> T findWithManyToOneById(Object ID_VALUE, Class<T> clazz, Class<?>... findClass) {
        return super.findWithManyToOneById(ID_VALUE, clazz, findClass);
    }

    @Override
    public <T> T findWithOneToManyById(Object ID_VALUE, Class<T> clazz) {
        return super.findWithOneToManyById(ID_VALUE, clazz);
    }

    @Override
    public <T> T findWithOneToManyById(Object ID_VALUE, Class<T> clazz, Class<?>... findClass) {
        return super.findWithOneToManyById(ID_VALUE, clazz, findClass);
    }

    @Override
    public DaoConfig getConfig() {
        return super.getConfig();
    }

    @Override
    public SQLiteDatabase getDb() {
        return super.getDb();
    }

    @Override
    public <T> T loadManyToOne(T entity, Class<T> clazz, Class<?>... findClass) {
        return super.loadManyToOne(entity, clazz, findClass);
    }

    @Override
    public <T> T loadOneToMany(T entity, Class<T> clazz, Class<?>... findClass) {
        return super.loadOneToMany(entity, clazz, findClass);
    }

    /**
     * Neither save overload takes the lock, so a save can interleave with a synchronized find or
     * delete on this object.
     */
    @Override
    public void save(List<Object> dataList) {
        super.save(dataList);
    }

    @Override
    public void save(Object entity) {
        super.save(entity);
    }

    @Override
    public boolean saveBindId(Object entity) {
        return super.saveBindId(entity);
    }

    @Override
    public void setConfig(DaoConfig config) {
        super.setConfig(config);
    }

    @Override
    public void setDb(SQLiteDatabase db) {
        super.setDb(db);
    }

    @Override
    public void update(Object entity) {
        super.update(entity);
    }

    @Override
    public void update(Object entity, String strWhere) {
        super.update(entity, strWhere);
    }
}
