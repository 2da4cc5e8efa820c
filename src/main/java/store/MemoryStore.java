/*
 * Keeps payloads in memory as serialized bytes under increasing long keys. store serializes a map
 * payload and appends its key. snapshot deserializes up to capacity of the oldest entries and
 * returns them with their keys, and remove drops a key from both collections. The key list keeps
 * insertion order, while the map holds the bytes.
 */
package store;

import common.ResultHolder;

import app.debug.AppLog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import payload.BasePayload;
import payload.MapPayload;

public final class MemoryStore implements Store {
   public final int capacity;
   /**
    * getAndIncrement hands out 0, 1, 2 and so on, so each stored payload gets a distinct key even
    * across threads.
    */
   public final AtomicLong nextKey = new AtomicLong(0L);
   public final ConcurrentHashMap<Long, byte[]> payloads = new ConcurrentHashMap<>();
   public final CopyOnWriteArrayList<Long> keys = new CopyOnWriteArrayList<>();

   public MemoryStore(int capacity) {
      this.capacity = capacity;
   }

   @Override
   public final ResultHolder snapshot() {
      List<Long> activeKeys = new LinkedList<>();
      List<MapPayload> payloadList = new ArrayList<>();
      Object[] keyArray = this.keys.toArray();
      long size = (long)keyArray.length;
      // Caps the batch: with 10 keys and capacity 4, sendSize is 4 and only the first four, oldest
      // keys are read.
      int sendSize = (int)(size > (long)this.capacity ? (long)this.capacity : size);

      for(int i = 0; i < sendSize; ++i) {
         Long key = (Long)keyArray[i];
         byte[] bytes = key != null ? (byte[])this.payloads.get(key) : null;
         // A key whose bytes are already gone is skipped, so the result may hold fewer entries
         // than sendSize.
         if (bytes != null) {
            MapPayload payload = new MapPayload();
            payload.putAll((Map)PayloadSerializer.deserialize(bytes));
            AppLog.log("MemoryStore", " current key " + key + " payload " + payload);
            activeKeys.add(key);
            payloadList.add(payload);
         }
      }

      return new ResultHolder(payloadList, activeKeys, 4);
   }

   @Override
   public final void store(BasePayload payload) {
      byte[] pload = PayloadSerializer.serialize((Map)((MapPayload)payload).values);
      long key = this.nextKey.getAndIncrement();
      // The bytes go into the map before the key is added to the list, so a snapshot that sees the
      // key can find its payload.
      this.payloads.put(key, pload);
      this.keys.add(key);
   }

   @Override
   public final boolean remove(long key) {
      // Short-circuit: if the key is not in the list, the map is not touched and false is
      // returned. True needs both removals to succeed.
      if (this.keys.remove(Long.valueOf(key)) && this.payloads.remove(Long.valueOf(key)) != null) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final long size() {
      return (long)this.keys.size();
   }
}
