/*
 * Holds an account lookup reply: result type, message and a list of ResponseData entries, each
 * with a GoodBalance and an AccountNo string.
 */
package com.mitavel.mdabali.Activities.BlbWithdraw.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class GetAccountInfoResponse {
    @Expose
    private String ResultType;
    @Expose
    private String Message;
    /**
     * A list, so one lookup may return several accounts; it is null when the reply omits it.
     */
    @Expose
    private List<ResponseData> Data;

    public GetAccountInfoResponse(String ResultType, String Message, List<ResponseData> data) {
        this.ResultType = ResultType;
        this.Message = Message;
        Data = data;
    }

    public String getResultType() {
        return ResultType;
    }

    public String getMessage() {
        return Message;
    }

    public List<com.mitavel.mdabali.Activities.BlbWithdraw.Model.GetAccountInfoResponse.ResponseData> getData() {
        return Data;
    }

    public class ResponseData {
        /**
         * The balance is kept as text and is not parsed here.
         */
        private String GoodBalance;

        public ResponseData(String goodBalance, String accountNo) {
            GoodBalance = goodBalance;
            AccountNo = accountNo;
        }

        public String getGoodBalance() {
            return GoodBalance;
        }

        public void setGoodBalance(String goodBalance) {
            GoodBalance = goodBalance;
        }

        public String getAccountNo() {
            return AccountNo;
        }

        public void setAccountNo(String accountNo) {
            AccountNo = accountNo;
        }

        @Override
        public String toString() {
            // Returns only the account number, so anything that prints an entry this way, such as
            // a list widget relying on toString, shows just that; it returns null when AccountNo
            // is null.
            return  AccountNo;
        }

        private String AccountNo;

    }
}
