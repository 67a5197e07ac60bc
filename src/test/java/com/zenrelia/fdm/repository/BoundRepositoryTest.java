package com.zenrelia.fdm.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.GenericResponse;
import com.zenrelia.common.Status;
import com.zenrelia.fdm.FdmTestCase;
import com.zenrelia.fdm.model.dao.FdmDB;
import com.zenrelia.fdm.model.net.BoundDetailRequest;
import com.zenrelia.fdm.model.net.BoundRequest;
import com.zenrelia.fdm.vm.bound.BarCodeDetail;
import com.zenrelia.fdm.vm.home.WarehouseStatisticData;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class BoundRepositoryTest extends FdmTestCase {
    /**
     * OUTBOUND and CONFIRM share the value "02" but fill different fields: the work-order type and
     * the operate type.
     */
    private static final String INBOUND = "01", OUTBOUND = "02", CONFIRM = "02";

    @Before
    public void loggedIn() {
        useCloud();
        login("keeper1", "Keeper@60");
    }

    /**
     * Asks for a meter barcode's detail with an empty list, passing any purpose values on to the
     * repository.
     */
    private GenericResponse<BarCodeDetail> scan(String barCode, String operateType, Object... purpose) {
        return await(callback -> BoundRepository.getInstance().getBarCodeDetail(app, AssetType.METER.getCode(), barCode,
                operateType, new ArrayList<>(), callback, purpose));
    }

    /** A confirmed bound of meters, as the inbound and outbound screens send it. */
    private static Status bound(String id, String workOrderType, String barCodeType, String barCode) {
        BoundRequest request = new BoundRequest();
        request.id = id;
        request.type = "01";
        request.workOrderType = workOrderType;
        request.operateType = CONFIRM;
        BoundDetailRequest meters = new BoundDetailRequest();
        meters.type = barCodeType;
        meters.barCode = new ArrayList<>(List.of(barCode));
        request.meter = List.of(meters);
        // Outbounds also carry purpose 02 and target warehouse 3, the warehouse the transfer test
        // downloads as both1.
        if (OUTBOUND.equals(workOrderType)) {
            request.outboundPurpose = "02";
            request.targetWarehouse = "3";
        }
        return awaitStatus(callback -> BoundRepository.getInstance().submitBound(request, callback));
    }

    private static int metersInStock() {
        List<WarehouseStatisticData> rows = FdmTestCase.<List<WarehouseStatisticData>>await(
                StatisticRepository.getInstance()::getWarehouseStatisticData).data;
        // The first statistic row's amount is the meter count the tests compare.
        return rows.get(0).amount.intValue();
    }

    @Test
    public void anInboundBringsAScannedContainerIntoTheKeepersWarehouse() {
        assertEquals(6, metersInStock());
        BarCodeDetail detail = scan("ct-m-0003", INBOUND).data;
        assertEquals(BarCodeType.CONTAINER.getCode(), detail.getType());
        // The container's barcode stands for its three devices, so confirming it raises stock from
        // 6 to 9.
        assertEquals(3, detail.getContainer().getDeviceLs().size());

        assertEquals(ErrorCode.Success, bound("IB-0001", INBOUND, detail.getType(), "ct-m-0003").errorCode);
        assertEquals(9, metersInStock());
    }

    @Test
    public void aTransferLeavesOneWarehouseAndEntersTheTargetWhenItsKeeperConfirms() {
        assertEquals(ErrorCode.Success, bound("OB-0001", OUTBOUND, BarCodeType.DEVICE.getCode(), "M1000001").errorCode);
        assertEquals(5, metersInStock());

        login("both1", "Both@4060");
        // As both1, the count is that account's warehouse, holding 2 meters. Downloading warehouse
        // 3 reports 1 bound and stores the draft inbound OB-0001-IN with source 02, and confirming
        // it adds the meter and removes the draft.
        assertEquals(2, metersInStock());
        Status download = awaitStatus(callback -> BoundRepository.getInstance().downloadBound("3", callback));
        assertEquals("1", download.description);
        assertEquals("02", FdmDB.getInstance().boundDao().getBoundByIdAndAccount("OB-0001-IN", "both1").source);
        assertEquals(ErrorCode.Success, bound("OB-0001-IN", INBOUND, BarCodeType.DEVICE.getCode(), "M1000001").errorCode);
        assertEquals(3, metersInStock());
        assertNull("draft removed", FdmDB.getInstance().boundDao().getBoundByIdAndAccount("OB-0001-IN", "both1"));
    }

    @Test
    public void barcodesTheServerCannotTakeAreRefusedButAnInstalledMeterMayBeReturned() {
        Status unknown = scan("X-404", INBOUND).status;
        assertEquals(ErrorCode.RespFailed, unknown.errorCode);
        // A failure carries the server's code, with its message in brackets, as the status
        // description.
        assertEquals("AMI-F00000404(Asset not found: X-404)", unknown.description);

        // An outbound of M1000101 with purpose 01 fails with code AMI-F00000012, while purpose 03
        // succeeds and returns the device.
        Status notInStock = scan("M1000101", OUTBOUND, "01").status;
        assertTrue(notInStock.description, notInStock.description.startsWith("AMI-F00000012("));

        GenericResponse<BarCodeDetail> meterReturn = scan("M1000101", OUTBOUND, "03");
        assertEquals(ErrorCode.Success, meterReturn.status.errorCode);
        assertEquals("M1000101", meterReturn.data.getDeviceDTO().getDeviceNo());
    }
}
