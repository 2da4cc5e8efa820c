/*
 * Contract for a keyed payload store: add, snapshot, remove by key and count.
 */
package store;

import common.ResultHolder;

import payload.BasePayload;

public abstract interface Store{
   ResultHolder snapshot();

   void store(BasePayload payload);

   boolean remove(long key);

   long size();

}
