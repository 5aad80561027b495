/*
 * Reads and writes the three history tables of the database opened by DatabaseOpenHelper: history1
 * for item records, history2 for saved cost results and history3 for room-area sets. One writable
 * connection is opened in the constructor and shared by every method until close releases it. Each
 * query appends to the list it is given and returns that same list, but returns null when the
 * table has no rows. Deletions match on the time text, which serves as the record key.
 */
package com.calvetro.zhuangxiujisuanqi.cost;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calvetro.zhuangxiujisuanqi.bean.FitmentCostBean;
import com.calvetro.zhuangxiujisuanqi.bean.ItemBean;
import com.calvetro.zhuangxiujisuanqi.bean.Page1HistoryBean;

import java.util.ArrayList;

public class HistoryDao {
    /**
     * Opened once in the constructor and used by every method, so none of them may run after
     * close.
     */
    private SQLiteDatabase database;
    private DatabaseOpenHelper helper;
    private Context context;

    public HistoryDao(Context context){
        this.context=context;
        helper=new DatabaseOpenHelper(this.context);
        // getWritableDatabase creates the file and tables on first use through
        // DatabaseOpenHelper.onCreate.
        database=helper.getWritableDatabase();
    }
    /**
     * Rows come back ordered by the type column and are mapped type to sequence, number to count,
     * totalprice to total and time to name. When rows exist, the list passed in must be non-null,
     * since items are appended to it.
     */
    public ArrayList<ItemBean> queryRecords(ArrayList<ItemBean> history){
        Cursor cursor=database.query("history1",new String[]{"type","number","totalprice","time"},null,null,null,null,"type");
        int count=cursor.getCount();
        // An empty table, or a cursor that cannot reach its first row, yields null instead of the
        // list.
        if(count==0||!cursor.moveToFirst()){
            history=null;
        }else{
            for(int i=0;i<count;i++){
                ItemBean item=new ItemBean();
                item.setSequence(cursor.getInt(cursor.getColumnIndex("type")));
                item.setCount(cursor.getInt(cursor.getColumnIndex("number")));
                item.setTotal(cursor.getInt(cursor.getColumnIndex("totalprice")));
                item.setName(cursor.getString(cursor.getColumnIndex("time")));
                history.add(item);
                // Advances one row per item; the loop is bounded by the count read above.
                cursor.moveToNext();
            }
        }
        cursor.close();
        return history;
    }
    public void close(){
        // Closes the connection before the helper; nothing here reopens it, so the DAO cannot be
        // used afterwards.
        database.close();
        helper.close();
    }
    /**
     * Stores one cost result in history2, one column per getter.
     */
    public void insertPage1History(Page1HistoryBean history){
        ContentValues values=new ContentValues();
        // level, style, province and city are text columns; basic, materail and total are integer
        // columns.
        values.put("type",history.getFitmentType());
        values.put("level", history.getFitmentLevel());
        values.put("style",history.getFitmentStyle());
        values.put("province",history.getProvince());
        values.put("city",history.getCity());
        values.put("basic",history.getBasicPrice());
        values.put("materail",history.getMaterailPrice());
        values.put("total",history.getTotalPrice());
        values.put("time",history.getTime());
        // Passing type as the null-column hack lets SQLite insert a row even if values is empty;
        // the returned row id is not kept.
        database.insert("history2","type",values);
    }
    /**
     * Stores one room-area set in history3: the per-room values, the four counts under rooms,
     * balconys, toilets and tings, plus type and time.
     */
    public void insertRoomData(FitmentCostBean fitmentCostBean){
        ContentValues values=new ContentValues();
        values.put("sittingRoom",fitmentCostBean.getSittingRoom());
        values.put("eatingRoom",fitmentCostBean.getEatingRoom());
        values.put("mainRoom",fitmentCostBean.getMainRoom());
        values.put("subRoom", fitmentCostBean.getSubRoom());
        values.put("guestRoom",fitmentCostBean.getGuestRoom());
        values.put("olderRoom",fitmentCostBean.getOlderRoom());
        values.put("childRoom",fitmentCostBean.getChildRoom());
        values.put("storeroom",fitmentCostBean.getStoreroom());
        values.put("kitchen",fitmentCostBean.getKitchen());
        values.put("toilet",fitmentCostBean.getToilet());
        values.put("toilet2",fitmentCostBean.getToilet2());
        values.put("toilet3",fitmentCostBean.getToilet3());
        values.put("balcony",fitmentCostBean.getBalcony());
        values.put("balcony2",fitmentCostBean.getBalcony2());
        values.put("rooms",fitmentCostBean.getRoomCount());
        values.put("balconys",fitmentCostBean.getBalconyCount());
        values.put("toilets",fitmentCostBean.getToiletCount());
        values.put("tings",fitmentCostBean.getSittingCount());
        values.put("type",fitmentCostBean.getType());
        values.put("time",fitmentCostBean.getTime());
        database.insert("history3","sittingRoom",values);
    }

    /**
     * Counterpart of queryRecords: sequence goes to type, count to number, total to totalprice and
     * name to time.
     */
    public void insertRecord(ItemBean history){
        ContentValues values=new ContentValues();
        values.put("type",history.getSequence());
        values.put("number", history.getCount());
        values.put("totalprice",history.getTotal());
        values.put("time",history.getName());
        database.insert("history1","type",values);
    }
    public void deleteRecordByTime(String time){
        String[] whereArgs={time};
        // Removes every history1 row whose time equals the argument, so rows sharing a time are
        // deleted together; the value is bound as a parameter.
        database.delete("history1","time=?",whereArgs);
    }
    public ArrayList<Page1HistoryBean> queryPage1History(ArrayList<Page1HistoryBean> history2){
        // No ordering is requested, so rows arrive in SQLite's default scan order.
        Cursor cursor=database.query("history2",new String[]{"type","level","style","province","city","basic","materail","total","time"},null,null,null,null,null);
        int count=cursor.getCount();
        // Follows the same empty-to-null rule as queryRecords; basic, materail and total are read
        // as int, the rest as text.
        if(count==0||!cursor.moveToFirst()){
            history2=null;
        }else{
            for(int i=0;i<count;i++){
                Page1HistoryBean pageBean=new Page1HistoryBean();
                pageBean.setFitmentType(cursor.getString(cursor.getColumnIndex("type")));
                pageBean.setFitmentLevel(cursor.getString(cursor.getColumnIndex("level")));
                pageBean.setFitmentStyle(cursor.getString(cursor.getColumnIndex("style")));
                pageBean.setProvince(cursor.getString(cursor.getColumnIndex("province")));
                pageBean.setCity(cursor.getString(cursor.getColumnIndex("city")));
                pageBean.setBasicPrice(cursor.getInt(cursor.getColumnIndex("basic")));
                pageBean.setMaterailPrice(cursor.getInt(cursor.getColumnIndex("materail")));
                pageBean.setTotalPrice(cursor.getInt(cursor.getColumnIndex("total")));
                pageBean.setTime(cursor.getString(cursor.getColumnIndex("time")));
                history2.add(pageBean);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return history2;
    }
    public void deletePage1HistoryByTime(String time){
        String[] whereArgs={time};
        // Same time-matching delete as deleteRecordByTime, run against history2.
        database.delete("history2","time=?",whereArgs);
    }
    /**
     * Same null-or-append contract. The areas are read back with getDouble and the counts with
     * getInt.
     */
    public ArrayList<FitmentCostBean> queryRoomData(ArrayList<FitmentCostBean> queryHistoryBeans){
        // The column list follows history3; _id is not read back.
        Cursor cursor=database.query("history3",new String[]{"type","sittingRoom","eatingRoom","mainRoom",
                "subRoom","guestRoom","olderRoom","childRoom","storeroom","kitchen","toilet","toilet2","toilet3","balcony","balcony2","time","rooms","balconys","toilets","tings"},null,null,null,null,null);
        int count=cursor.getCount();
        if(count==0||!cursor.moveToFirst()){
            queryHistoryBeans=null;
        }else{
            for(int i=0;i<count;i++){
                FitmentCostBean queryHistoryBean=new FitmentCostBean();
                queryHistoryBean.setMainRoom(cursor.getDouble(cursor.getColumnIndex("mainRoom")));
                queryHistoryBean.setSubRoom(cursor.getDouble(cursor.getColumnIndex("subRoom")));
                queryHistoryBean.setGuestRoom(cursor.getDouble(cursor.getColumnIndex("guestRoom")));
                queryHistoryBean.setOlderRoom(cursor.getDouble(cursor.getColumnIndex("olderRoom")));
                queryHistoryBean.setChildRoom(cursor.getDouble(cursor.getColumnIndex("childRoom")));
                queryHistoryBean.setStoreroom(cursor.getDouble(cursor.getColumnIndex("storeroom")));
                queryHistoryBean.setSittingRoom(cursor.getDouble(cursor.getColumnIndex("sittingRoom")));
                queryHistoryBean.setEatingRoom(cursor.getDouble(cursor.getColumnIndex("eatingRoom")));
                queryHistoryBean.setToilet(cursor.getDouble(cursor.getColumnIndex("toilet")));
                queryHistoryBean.setToilet2(cursor.getDouble(cursor.getColumnIndex("toilet2")));
                queryHistoryBean.setToilet3(cursor.getDouble(cursor.getColumnIndex("toilet3")));
                queryHistoryBean.setKitchen(cursor.getDouble(cursor.getColumnIndex("kitchen")));
                queryHistoryBean.setBalcony(cursor.getDouble(cursor.getColumnIndex("balcony")));
                queryHistoryBean.setBalcony2(cursor.getDouble(cursor.getColumnIndex("balcony2")));
                queryHistoryBean.setRoomCount(cursor.getInt(cursor.getColumnIndex("rooms")));
                queryHistoryBean.setBalconyCount(cursor.getInt(cursor.getColumnIndex("balconys")));
                queryHistoryBean.setToiletCount(cursor.getInt(cursor.getColumnIndex("toilets")));
                queryHistoryBean.setSittingCount(cursor.getInt(cursor.getColumnIndex("tings")));
                queryHistoryBean.setType(cursor.getInt(cursor.getColumnIndex("type")));
                queryHistoryBean.setTime(cursor.getString(cursor.getColumnIndex("time")));
                queryHistoryBeans.add(queryHistoryBean);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return queryHistoryBeans;
    }
}
