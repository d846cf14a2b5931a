// Stand-in for the MSA OAID SDK's IIdentifierListener: receives the device-id supplier when ids are available.
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}
