/*
 * Groups the branch code, collector name, employee id and IsMfi flag as strings.
 */
package com.mitavel.mdabali.Activities.BlbWithdraw.Model;

public class BlbWithdrawModel {
    /**
     * Fields are public and not final, so any code can change them even though the class offers
     * only getters.
     */
    public String BranchCode;
    public String CollectorName;
    public String EmpId;
    public String IsMfi;


    public BlbWithdrawModel(String branchCode, String collectorName, String empId, String isMfi) {
        BranchCode = branchCode;
        CollectorName = collectorName;
        EmpId = empId;
        IsMfi = isMfi;
    }

    public String getBranchCode() {
        return BranchCode;
    }

    public String getCollectorName() {
        return CollectorName;
    }

    public String getEmpId() {
        return EmpId;
    }

    public String getIsMfi() {
        return IsMfi;
    }
}
