// Stand-in for the MSA OAID SDK's IdSupplier: what a listener reads the OAID from.
package com.bun.miitmdid.supplier;

public interface IdSupplier {

    String getOAID();

    void shutDown();
}
