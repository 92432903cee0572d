// Stand-in for the MSA OAID SDK's id listener (com.bun.*, not served).
package com.bun.supplier;

public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}
