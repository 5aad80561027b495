package com.calvetro.zhuangxiujisuanqi.cost;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calvetro.zhuangxiujisuanqi.bean.FitmentCostBean;
import com.calvetro.zhuangxiujisuanqi.bean.ItemBean;
import com.calvetro.zhuangxiujisuanqi.bean.Page1HistoryBean;

import java.util.ArrayList;

/**
 * Wraps the three history tables. Each instance holds an open writable database until close() is
 * called.
 */
public class HistoryDao {
    private SQLiteDatabase database;
    private DatabaseOpenHelper helper;
    private Context context;

    public HistoryDao(Context context){
        this.context=context;
        helper=new DatabaseOpenHelper(this.context);
        // Opens the database in the constructor, creating it on first use, so construction does
        // disk I/O.
        database=helper.getWritableDatabase();
    }
    public ArrayList<ItemBean> queryRecords(ArrayList<ItemBean> history){
        // Rows come back sorted by type. Columns map type to sequence, number to count, totalprice
        // to total, and time to name.
        Cursor cursor=database.query("history1",new String[]{"type","number","totalprice","time"},null,null,null,null,"type");
        int count=cursor.getCount();
        // With no rows the result is null, not an empty list. Otherwise rows are appended to the
        // caller's list, which must then be non-null.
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
                cursor.moveToNext();
            }
        }
        cursor.close();
        return history;
    }
    /**
     * Closes both the database and the helper; this instance cannot be used afterwards.
     */
    public void close(){
        database.close();
        helper.close();
    }
    public void insertPage1History(Page1HistoryBean history){
        ContentValues values=new ContentValues();
        values.put("type",history.getFitmentType());
        values.put("level", history.getFitmentLevel());
        values.put("style",history.getFitmentStyle());
        values.put("province",history.getProvince());
        values.put("city",history.getCity());
        values.put("basic",history.getBasicPrice());
        values.put("materail",history.getMaterailPrice());
        values.put("total",history.getTotalPrice());
        values.put("time",history.getTime());
        // "type" is the null-column hack, which lets a row with every value null still be
        // inserted.
        database.insert("history2","type",values);
    }
    /**
     * These column names are fixed storage slots for the bean values. queryRoomData reads the same
     * columns back, so both methods must change together.
     */
    public void insertRoomData(FitmentCostBean fitmentCostBean){
        ContentValues values=new ContentValues();
        values.put("sittingRoom",fitmentCostBean.getBasicUnitPrice());
        values.put("eatingRoom",fitmentCostBean.getMaterialUnitPrice());
        values.put("mainRoom",fitmentCostBean.getLaborUnitPrice());
        values.put("subRoom", fitmentCostBean.getWallCost());
        values.put("guestRoom",fitmentCostBean.getFloorCost());
        values.put("olderRoom",fitmentCostBean.getCeilingCost());
        values.put("childRoom",fitmentCostBean.getDoorCost());
        values.put("storeroom",fitmentCostBean.getTotalCost());
        values.put("kitchen",fitmentCostBean.getDiscount());
        values.put("toilet",fitmentCostBean.getRatio());
        values.put("toilet2",fitmentCostBean.getTax());
        values.put("toilet3",fitmentCostBean.getExtraFee());
        values.put("balcony",fitmentCostBean.getSurcharge());
        values.put("balcony2",fitmentCostBean.getSubtotal());
        values.put("rooms",fitmentCostBean.getLevel());
        values.put("balconys",fitmentCostBean.getQuantity());
        values.put("toilets",fitmentCostBean.getArea());
        values.put("tings",fitmentCostBean.getStyle());
        values.put("type",fitmentCostBean.getType());
        values.put("time",fitmentCostBean.getUnit());
        database.insert("history3","sittingRoom",values);
    }

    /**
     * time is stored from the item's name and serves as the key for deleteRecordByTime.
     */
    public void insertRecord(ItemBean history){
        ContentValues values=new ContentValues();
        values.put("type",history.getSequence());
        values.put("number", history.getCount());
        values.put("totalprice",history.getTotal());
        values.put("time",history.getName());
        database.insert("history1","type",values);
    }
    /**
     * Deletes every history1 row whose time equals the argument, including duplicates.
     */
    public void deleteRecordByTime(String time){
        String[] whereArgs={time};
        database.delete("history1","time=?",whereArgs);
    }
    /**
     * Same contract as queryRecords: null when empty, else appends to the given list, in table
     * order.
     */
    public ArrayList<Page1HistoryBean> queryPage1History(ArrayList<Page1HistoryBean> history2){
        Cursor cursor=database.query("history2",new String[]{"type","level","style","province","city","basic","materail","total","time"},null,null,null,null,null);
        int count=cursor.getCount();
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
        database.delete("history2","time=?",whereArgs);
    }
    /**
     * Same null-or-append contract. The areas are read back with getDouble and the counts with
     * getInt, and time goes into the bean's unit.
     */
    public ArrayList<FitmentCostBean> queryRoomData(ArrayList<FitmentCostBean> queryHistoryBeans){
        Cursor cursor=database.query("history3",new String[]{"type","sittingRoom","eatingRoom","mainRoom",
                "subRoom","guestRoom","olderRoom","childRoom","storeroom","kitchen","toilet","toilet2","toilet3","balcony","balcony2","time","rooms","balconys","toilets","tings"},null,null,null,null,null);
        int count=cursor.getCount();
        if(count==0||!cursor.moveToFirst()){
            queryHistoryBeans=null;
        }else{
            for(int i=0;i<count;i++){
                FitmentCostBean queryHistoryBean=new FitmentCostBean();
                queryHistoryBean.setLaborUnitPrice(cursor.getDouble(cursor.getColumnIndex("mainRoom")));
                queryHistoryBean.setWallCost(cursor.getDouble(cursor.getColumnIndex("subRoom")));
                queryHistoryBean.setFloorCost(cursor.getDouble(cursor.getColumnIndex("guestRoom")));
                queryHistoryBean.setCeilingCost(cursor.getDouble(cursor.getColumnIndex("olderRoom")));
                queryHistoryBean.setDoorCost(cursor.getDouble(cursor.getColumnIndex("childRoom")));
                queryHistoryBean.setTotalCost(cursor.getDouble(cursor.getColumnIndex("storeroom")));
                queryHistoryBean.setBasicUnitPrice(cursor.getDouble(cursor.getColumnIndex("sittingRoom")));
                queryHistoryBean.setMaterialUnitPrice(cursor.getDouble(cursor.getColumnIndex("eatingRoom")));
                queryHistoryBean.setRatio(cursor.getDouble(cursor.getColumnIndex("toilet")));
                queryHistoryBean.setTax(cursor.getDouble(cursor.getColumnIndex("toilet2")));
                queryHistoryBean.setExtraFee(cursor.getDouble(cursor.getColumnIndex("toilet3")));
                queryHistoryBean.setDiscount(cursor.getDouble(cursor.getColumnIndex("kitchen")));
                queryHistoryBean.setSurcharge(cursor.getDouble(cursor.getColumnIndex("balcony")));
                queryHistoryBean.setSubtotal(cursor.getDouble(cursor.getColumnIndex("balcony2")));
                queryHistoryBean.setLevel(cursor.getInt(cursor.getColumnIndex("rooms")));
                queryHistoryBean.setQuantity(cursor.getInt(cursor.getColumnIndex("balconys")));
                queryHistoryBean.setArea(cursor.getInt(cursor.getColumnIndex("toilets")));
                queryHistoryBean.setStyle(cursor.getInt(cursor.getColumnIndex("tings")));
                queryHistoryBean.setType(cursor.getInt(cursor.getColumnIndex("type")));
                queryHistoryBean.setUnit(cursor.getString(cursor.getColumnIndex("time")));
                queryHistoryBeans.add(queryHistoryBean);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return queryHistoryBeans;
    }
}
