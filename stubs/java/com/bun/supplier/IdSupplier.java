// Stand-in for the MSA OAID SDK's id supplier (com.bun.*, not served).
package com.bun.supplier;

public interface IdSupplier {

    String getOAID();

    String getVAID();

    String getAAID();
}
