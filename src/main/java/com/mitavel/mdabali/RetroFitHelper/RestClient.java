/*
 * Builds one shared Retrofit proxy over an OkHttp client and declares the HTTP endpoints the app
 * calls through it. The first call to getClient sets the client up with 5-minute timeouts, a
 * Stetho network interceptor, an application interceptor that passes each request URL through
 * ServerSetting.apply, and a lenient Gson converter next to ToStringConverter for String. Callers
 * take RetroApiInterface from getClient and call its methods. Most of them post one form field,
 * usually "request" and sometimes "data", to a URL the caller supplies or to a fixed path; a few
 * send JSON or multipart bodies. No request goes out until the caller executes or enqueues the
 * returned Call.
 */
package com.mitavel.mdabali.RetroFitHelper;

import com.facebook.stetho.okhttp.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mitavel.mdabali.Activities.AgentModule.Model.AgentFundSettlementResponse.AgentFundSettlementResponse;
import com.mitavel.mdabali.Activities.AgentModule.Model.AgentFundTransferResponse.AgentFundTransferResponse;
import com.mitavel.mdabali.Activities.AgentModule.Model.AgentResponse.AgentResponse;
import com.mitavel.mdabali.Activities.AgentModule.Model.AgentSettlementRequestsResponse.AgentSettlementRequestsResponse;
import com.mitavel.mdabali.Activities.AgentModule.Model.AgentSettlementResponse.AgentSettlementResponse;
import com.mitavel.mdabali.Activities.AgentModule.Model.BeneficiaryInformationResponse.BeneficiaryInformationResponse;
import com.mitavel.mdabali.Activities.AgentModule.Model.FundSourceResponse.FundSourceResponse;
import com.mitavel.mdabali.Activities.BankFundTransfer.IBFTServiceChargeResponse.IBFTServiceChargeResponse;
import com.mitavel.mdabali.Activities.BankFundTransfer.Response.BankFundTransferResponse.BankFundTransferResponse;
import com.mitavel.mdabali.Activities.BankFundTransfer.Response.BankListResponse;
import com.mitavel.mdabali.Activities.Cashback.Model.CashbackResponse;
import com.mitavel.mdabali.Activities.Cashback.Model.ServiceListResponse;
import com.mitavel.mdabali.Activities.CashlessPayment.CashlessTransactionHistory.model.Cashless_Transaction_History_Model;
import com.mitavel.mdabali.Activities.CashlessPayment.CashlessTransactionList.model.CashlessTransactionListModel;
import com.mitavel.mdabali.Activities.CentreMeeting.Model.CentreMeetingResponse;
import com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.Model.response.create_conversations.CreateConversationResponse;
import com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.Model.response.fetch_thread.FetchThreadResponse;
import com.mitavel.mdabali.Activities.Chatbot.Model.BranchesModel;
import com.mitavel.mdabali.Activities.Chatbot.Model.ConversationsModel;
import com.mitavel.mdabali.Activities.Chatbot.Model.CustomerQueryModel;
import com.mitavel.mdabali.Activities.ClassicTech.Response.ClassicTechGetDetailsResponse;
import com.mitavel.mdabali.Activities.ClassicTech.Response.UtilityPaymentResponse.CTechUtilityPaymentResponse;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositStatementModelV2;
import com.mitavel.mdabali.Activities.ETeller.Model.GetTokenResponse;
import com.mitavel.mdabali.Activities.ETeller.Model.SetupDataResponse;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.DistrictListResponse.DistrictListResponse;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.EsewaReceiveMoneyResponse.RemitReceiveCheckTransactionResponse;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.EsewaReceiveMoneyResponse.RemitReceivePayTxnRespose.RemitReceivePayTxnResponse;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.PurposeOfRemitResponse.PurposeOfRemitResponse;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.RemittanceHistoryResponse.RemitHistoryResponse;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.RemittanceServiceChargeResponse.RemittanceServiceChargeResponse;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.SendMoneyResponse.SendMoneyResponse;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.TransactionUnlockResponse.TransactionUnlockResponse;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras.FlightReceipantPojo;
import com.mitavel.mdabali.Activities.InsuranceModule.InsuranceBillDetail.Model.InsurancePolicyDetailsModel;
import com.mitavel.mdabali.Activities.InsuranceModule.InsuranceCounter.Model.InsuranceCounterModel;
import com.mitavel.mdabali.Activities.Internet.Barahi.GetDetailsResponse.BarahiGetDetailsResponse;
import com.mitavel.mdabali.Activities.Internet.Broadlink.GetDetailsResponse.BroadLinkGetDetailsResponse;
import com.mitavel.mdabali.Activities.Internet.NetMaxDynamicFieldsResponse.NetMaxDynamicFieldsResponse;
import com.mitavel.mdabali.Activities.Internet.NetMaxMerchantListResponse.NetMaxMerchantListResponse;
import com.mitavel.mdabali.Activities.Internet.wlink.wlinkPaymentResponse.WLinkPaymentResponse;
import com.mitavel.mdabali.Activities.Internet.wlink.wlinkResponse.WLinkResponse;
import com.mitavel.mdabali.Activities.Loan.LoanStatement.Model.LoanStatementModel;
import com.mitavel.mdabali.Activities.LoanPayment.DepositScheduleResponse.DepositScheduleResponse;
import com.mitavel.mdabali.Activities.LoanPayment.GoodBalanceResponse.GoodBalanceResponse;
import com.mitavel.mdabali.Activities.LoanPayment.LoanDepositDueListResponse.LoanDepositDueListResponse;
import com.mitavel.mdabali.Activities.LoanPayment.LoanScheduleResponse.LoanScheduleResponse;
import com.mitavel.mdabali.Activities.LoanPayment.model.LoanPaymentResponse;
import com.mitavel.mdabali.Activities.LoginMessage.LoginMessageResponse;
import com.mitavel.mdabali.Activities.MerchantSchoolActivity.Model.MerchantSchoolPaymentRequest;
import com.mitavel.mdabali.Activities.MerchantSchoolActivity.Model.MerchantSchoolPaymentResponse;
import com.mitavel.mdabali.Activities.MobileBanking.MobileBankingResponse;
import com.mitavel.mdabali.Activities.My_AC_Info.Model.MyAccountInfoResponse;
import com.mitavel.mdabali.Activities.NcellDataPack.NcellDataPackResponse.NcellDataPackResponse;
import com.mitavel.mdabali.Activities.NewsEventDynamic.Model.NewsDynamicDetailResponse;
import com.mitavel.mdabali.Activities.NewsEventDynamic.Model.NewsEventDynamicResponse;
import com.mitavel.mdabali.Activities.NtcDataPack.NtcDataPackResponse.NtcDataPackResponse;
import com.mitavel.mdabali.Activities.OffersAds.Model.OffersAdsResponse;
import com.mitavel.mdabali.Activities.OffersAds.Model.OffersCount.OffersCountResponse;
import com.mitavel.mdabali.Activities.OffersAds.Model.OffersDetailsResponse;
import com.mitavel.mdabali.Activities.School.Model.Response.SchoolPayResponse;
import com.mitavel.mdabali.Activities.School.Model.SchoolResponse;
import com.mitavel.mdabali.Activities.SchoolPayment.Model.SchoolListResponse;
import com.mitavel.mdabali.Activities.Techmind.Response.TechMindGetDetailsResponse;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.AccessCodeListResponse.AccessCodeListResponse;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.CashlessHistoryResponse;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.MerchantDataResponse.MerchantDataResponse;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant.Model.CashlessMerchantResponse;
import com.mitavel.mdabali.Activities.TransactionHistory.FundTransferHistory.FtHistoryResponse.FtHistoryResponse;
import com.mitavel.mdabali.Activities.TransactionHistory.IBFTHistory.IBFTResponse;
import com.mitavel.mdabali.Activities.TransactionHistory.Model.FetchFilterOptionsResponse;
import com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory.pojo.WalletTransactionResponse;
import com.mitavel.mdabali.Activities.TransactionHistory.transactionDetail.pojo.NewTransactionDetailResponse;
import com.mitavel.mdabali.Activities.Tv.ClearTV.ClearTVPaymentResponse;
import com.mitavel.mdabali.Activities.Tv.DishHome.GetDetailsResponse.DTHGetDetailsResponse;
import com.mitavel.mdabali.Activities.Tv.MaxTV.MaxTVUserDetail;
import com.mitavel.mdabali.Activities.Tv.MaxTV.MaxTvPaymentResponse.MaxTvPaymentResponse;
import com.mitavel.mdabali.Activities.Tv.MeroTv.meroTvResponse.meroTvUserResponse.MeroTvUserResponse;
import com.mitavel.mdabali.Activities.Tv.NetTv.NetTvModel;
import com.mitavel.mdabali.Activities.Tv.PrabhuTv.GetDetailsResponse.PrabhuTvGetDetailsResponse;
import com.mitavel.mdabali.Activities.Tv.SimTv.GetDetailsResponse.SimTvGetDetailsResponse;
import com.mitavel.mdabali.Activities.Tv.SkyTv.SkyInternetGetDetailsResponse.SkyInternetGetDetailsResponse;
import com.mitavel.mdabali.Activities.Tv.SkyTv.SkyTvGetDetailsResponse.SkyTvGetDetailsResponse;
import com.mitavel.mdabali.Activities.Tv.SkyTv.SkyWalletGetDetailsResponse.SkyWalletGetDetailsResponse;
import com.mitavel.mdabali.Activities.ValidatePin.ValidatePinModel;
import com.mitavel.mdabali.Activities.documents.DocumentListResponse.DocumentListResponse;
import com.mitavel.mdabali.Activities.fundTransfer.GetBeneficiaryDetailsResponse.GetBeneficiaryDetailsResponse;
import com.mitavel.mdabali.Activities.helpVideo.VideoListResponse.VideoListResponse;
import com.mitavel.mdabali.Activities.khanepani.model.Khanepani_Bill_model;
import com.mitavel.mdabali.Activities.khanepani.model.Khanepani_counter_model;
import com.mitavel.mdabali.Activities.message.ExternalMessagesResponse.ExternalMessagesResponse;
import com.mitavel.mdabali.Activities.message.InternalMessagesResponse.InternalMessagesResponse;
import com.mitavel.mdabali.Activities.securityTips.Response.SecurityTipsResponse;
import com.mitavel.mdabali.Activities.viewDocument.DocumentResponse.DocumentResponse;
import com.mitavel.mdabali.Activities.viewFeedback.model.FetchFeedbackResponse;
import com.mitavel.mdabali.Activities.wallet.WalletListResponse.WalletListResponse;
import com.mitavel.mdabali.Activities.wepay.serviceCharge.WePayServiceChargeResponse;
import com.mitavel.mdabali.Activities.wepay.statusCheck.WePayStatusResponse;
import com.mitavel.mdabali.Activities.wepay.wepayTransactionResponse.WepayTransactionResponse;
import com.mitavel.mdabali.FonepayQR.FonepayPaymentResponse.FonepayPaymentResponse;
import com.mitavel.mdabali.FonepayQR.ValidateQRResponse.ValidateQrResponse;
import com.mitavel.mdabali.Login.LoginV2Response;
import com.mitavel.mdabali.Pojo.AddProductResponse;
import com.mitavel.mdabali.Pojo.GetUserBalanceResponse;
import com.mitavel.mdabali.Pojo.LoanStatementResponse;
import com.mitavel.mdabali.Pojo.MerchantTransactionListResponse;
import com.mitavel.mdabali.Pojo.MerchantValidationResponse;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.NotificationResponse;
import com.mitavel.mdabali.Pojo.Receive.ArrownetDetailsModel;
import com.mitavel.mdabali.Pojo.Receive.BankList;
import com.mitavel.mdabali.Pojo.Receive.CBS_Branches_Model;
import com.mitavel.mdabali.Pojo.Receive.ConfirmShopPaymentModel;
import com.mitavel.mdabali.Pojo.Receive.Confirm_Khanepani_Payment_Model;
import com.mitavel.mdabali.Pojo.Receive.Confirm_Websurfer_Payment_Model;
import com.mitavel.mdabali.Pojo.Receive.DStatement;
import com.mitavel.mdabali.Pojo.Receive.Fetch_Products_Model;
import com.mitavel.mdabali.Pojo.Receive.FlightDestination;
import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;
import com.mitavel.mdabali.Pojo.Receive.LoanAccountDetails;
import com.mitavel.mdabali.Pojo.Receive.LoanAccountReturn;
import com.mitavel.mdabali.Pojo.Receive.LoanProductCalc;
import com.mitavel.mdabali.Pojo.Receive.LoanProductList;
import com.mitavel.mdabali.Pojo.Receive.LoanScheduleInformation;
import com.mitavel.mdabali.Pojo.Receive.LoanTotalRepayment;
import com.mitavel.mdabali.Pojo.Receive.MerchantShpppingList;
import com.mitavel.mdabali.Pojo.Receive.MyBookingsModel;
import com.mitavel.mdabali.Pojo.Receive.NeaOfflineCenters;
import com.mitavel.mdabali.Pojo.Receive.NeaOnlineBill;
import com.mitavel.mdabali.Pojo.Receive.News_Events_Model;
import com.mitavel.mdabali.Pojo.Receive.OnlineCounterList;
import com.mitavel.mdabali.Pojo.Receive.PreviewTicketModel;
import com.mitavel.mdabali.Pojo.Receive.SendNpayResponse;
import com.mitavel.mdabali.Pojo.Receive.ServiceChargeReturn;
import com.mitavel.mdabali.Pojo.Receive.ValidateMerchant;
import com.mitavel.mdabali.Pojo.Receive.VianetResponse;
import com.mitavel.mdabali.Pojo.Receive.WebsurferDetailsModel;
import com.mitavel.mdabali.Pojo.Receive.WorldLinkResponse;
import com.mitavel.mdabali.Pojo.ResetPinResponse;
import com.mitavel.mdabali.Pojo.Shoplist;
import com.mitavel.mdabali.Pojo.Shoptypelist;
import com.mitavel.mdabali.ReRegister.ReRegisterV2Response;
import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.details.TransactionDetailsResponse;
import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history.TransactionHistoryResponse;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit.Call;
import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Url;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.Part;

/**
 * Keeps the client in static fields, so every caller in the process shares one instance and one
 * configuration.
 */
public class RestClient {
    private static String baseUrl = "https://coop-banking.example/";
    /**
     * Stays null until the first getClient call and is only assigned there, so the proxy built
     * then is reused for the life of the process.
     */
    private static RetroApiInterface retroApiInterface;

  /**
   * Returns the cached proxy and builds it only when none exists yet. Changes to the setup below
   * therefore reach only a process that has not called this yet.
   */
  public static RetroApiInterface getClient() {
        if (retroApiInterface == null) {
            // This is the OkHttp 2 client (com.squareup.okhttp). It is configured by changing it
            // in place before it is handed to Retrofit.
            OkHttpClient httpClient = new OkHttpClient();
            // As a network interceptor, Stetho sees each request as it goes to the wire, which is
            // after the application interceptor added below has rewritten the URL.
            httpClient.networkInterceptors().add(new StethoInterceptor());

            // An exception from this block is swallowed. The client is still built, with whatever
            // settings were applied before the failure.
            try {
                // Certificates are validated by the platform's default trust store
                httpClient.setConnectTimeout(5, TimeUnit.MINUTES);
                // Connect and read limits are both 5 minutes (300 s), so a stalled server can hold
                // a call that long in either phase before it fails with a timeout.
                httpClient.setReadTimeout(5, TimeUnit.MINUTES);
                // An application interceptor runs once per call, before the network interceptors.
                // That lets ServerSetting.apply decide the final URL before anything is sent or
                // logged.
                httpClient.interceptors().add(new Interceptor() {
                    // Rewrites the request URL when ServerSetting.apply maps it to a different
                    // string and otherwise lets the request through unchanged.
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // urlString is the full URL after Retrofit has resolved the base or @Url,
                        // so ServerSetting.apply gets an absolute URL however the endpoint
                        // declares it.
                        String url = chain.request().urlString();
                        // apply must return a non-null string, because the next line calls equals
                        // on its result.
                        String target = ServerSetting.apply(url);
                        // When the string comes back identical, the original request object is
                        // used as is. Only a different target builds a copy that keeps the method,
                        // headers and body and swaps in the new URL.
                        return chain.proceed(target.equals(url) ? chain.request()
                                : chain.request().newBuilder().url(target).build());
                    }
                });
            } catch (Exception ignored) {
            }

            // Lenient Gson accepts JSON that strict parsing rejects, such as unquoted names or
            // single-quoted strings, so responses in those shapes still parse.
            Gson gson = new GsonBuilder().setLenient().create();
            // ToStringConverter is registered for the String type before the Gson factory. Every
            // other response type in the interface, and the object body of
            // getMerchantSchoolDetails, goes through Gson. create turns the interface's
            // annotations into a working proxy.
            retroApiInterface = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverter(String.class, new ToStringConverter())
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson)).build().create(RetroApiInterface.class);
        }
        // After the first call, each call returns the same instance.
        return retroApiInterface;
    }

    /**
     * Retrofit reads these annotations at runtime. A Call does nothing until it is executed or
     * enqueued. ResponseBody results come back raw, String results use the String converter, and
     * all other declared types are parsed by Gson.
     */
    public interface RetroApiInterface {
        /**
         * This method posts three separate fields, IMEI, cooperativeID and mobile, instead of one
         * packed request string.
         */
        @FormUrlEncoded
        @POST("/mobilebanking/index.php/api/api/forgetPassword")
        Call<ResetPassword> getResetPassword(@Field("IMEI") String imei,
                                             @Field("cooperativeID") String cooperativeID,
                                             @Field("mobile") String mobile);


        /**
         * reRegisterV2 has the same signature and result type as verifyOTP. The two calls differ
         * only in the URL and request text the caller passes.
         */
        @FormUrlEncoded
        @POST
        Call<ReRegisterV2Response> reRegisterV2(@Url String url, @Field("request") String request);

        /**
         * Parses into ReRegisterV2Response, like reRegisterV2, so both replies are read through
         * one set of fields.
         */
        @FormUrlEncoded
        @POST
        Call<ReRegisterV2Response> verifyOTP(@Url String url, @Field("request") String request);

        /**
         * The result type here is ResetPinResponse, not the ResetPassword type that
         * getResetPassword returns.
         */
        @FormUrlEncoded
        @POST
        Call<ResetPinResponse> resetPin(@Url String url, @Field("request") String request);

        /**
         * The caller builds both the endpoint URL and the request string; the reply is parsed into
         * ValidatePinModel.
         */
        @FormUrlEncoded
        @POST
        Call<ValidatePinModel> validatePin(@Url String url, @Field("request") String request);

        /**
         * createConversation and fetchThreadConversations parse into separate response types from
         * the same chatbot response package.
         */
        @FormUrlEncoded
        @POST
        Call<CreateConversationResponse> createConversation(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<FetchThreadResponse> fetchThreadConversations(@Url String url, @Field("request") String request);

        /**
         * This returns the list of settlement requests. getAgentSettlementData below returns
         * AgentSettlementResponse instead.
         */
        @FormUrlEncoded
        @POST
        Call<AgentSettlementRequestsResponse> getAgentSettlementRequests(@Url String url,
                                                                         @Field("request") String request);

        /**
         * The reply is parsed into DistrictListResponse, from the same remit model package as the
         * remit calls further down.
         */
        @FormUrlEncoded
        @POST
        Call<DistrictListResponse> getDistrictList(@Url String url,
                                                   @Field("request") String request);


        @FormUrlEncoded
        @POST
        Call<AgentResponse> getAgentData(@Url String url,
                                         @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<AgentSettlementResponse> getAgentSettlementData(@Url String url,
                                                             @Field("request") String request);

        /**
         * agentFundTransfer and agentFundSettlement use different response types, so callers
         * handle their replies separately.
         */
        @FormUrlEncoded
        @POST
        Call<AgentFundTransferResponse> agentFundTransfer(@Url String url,
                                                          @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<AgentFundSettlementResponse> agentFundSettlement(@Url String url,
                                                              @Field("request") String request);

        /**
         * A GET to whatever URL is given, with no form body. The ResponseBody is returned without
         * Gson parsing, and the caller must read and close it.
         */
        @GET
        Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

        /**
         * Fetches one document's detail as DocumentResponse. The list comes from getDocumentList
         * as DocumentListResponse.
         */
        @FormUrlEncoded
        @POST
        Call<DocumentResponse> fetchDocumentDetail(@Url String url,
                                                   @Field("request") String request);


        @FormUrlEncoded
        @POST
        Call<LoanPaymentResponse> payLoan(@Url String url,
                                          @Field("request") String request);

        /**
         * fetchLoanSchedule and fetchDepositSchedule take the same arguments but parse into
         * separate schedule types.
         */
        @FormUrlEncoded
        @POST
        Call<LoanScheduleResponse> fetchLoanSchedule(@Url String url,
                                                     @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<DepositScheduleResponse> fetchDepositSchedule(@Url String url,
                                                           @Field("request") String request);

        /**
         * updateSeenStatusOfExternalMessage, updateSeenStatusOfLoginMessage and
         * updateSeenStatusOfInternalMessage all reply with MessageAndStatus, the general reply
         * type that many write calls here share.
         */
        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> updateSeenStatusOfExternalMessage(@Url String url,
                                                                 @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> updateSeenStatusOfLoginMessage(@Url String url,
                                                              @Field("request") String request);

        /**
         * Login messages come back as LoginMessageResponse. Marking them seen goes through
         * updateSeenStatusOfLoginMessage.
         */
        @FormUrlEncoded
        @POST
        Call<LoginMessageResponse> fetchLoginMessages(@Url String url,
                                                      @Field("request") String request);

        /**
         * addAdvertisement and markAdAsViewed both parse into MessageAndStatus, so callers read
         * only the shared message and status fields.
         */
        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> addAdvertisement(@Url String url,
                                                @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> markAdAsViewed(@Url String url,
                                              @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> updateSeenStatusOfInternalMessage(@Url String url,
                                                                 @Field("request") String request);

        /**
         * Internal messages have their own response type. External ones come from
         * getExternalMessages as ExternalMessagesResponse.
         */
        @FormUrlEncoded
        @POST
        Call<InternalMessagesResponse> getInternalMessages(@Url String url,
                                                           @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<OffersCountResponse> getDashBoardOffersCount(@Url String url,
                                                          @Field("request") String request);

        /**
         * The lookup reply is parsed into ArrownetDetailsModel from the Pojo.Receive package.
         */
        @FormUrlEncoded
        @POST
        Call<ArrownetDetailsModel> getArrownetUserDetails(@Url String url,
                                                          @Field("request") String request);


        /**
         * The Websurfer lookup replies with WebsurferDetailsModel. The matching
         * confirmWebsurferPayment parses into Confirm_Websurfer_Payment_Model.
         */
        @FormUrlEncoded
        @POST
        Call<WebsurferDetailsModel> getWebsurferUserDetails(@Url String url,
                                                            @Field("request") String request);

        /**
         * getNtcDataPacks and getNcellDataPacks take the same arguments but return different
         * pack-list types.
         */
        @FormUrlEncoded
        @POST
        Call<NtcDataPackResponse> getNtcDataPacks(@Url String url,
                                                  @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<NcellDataPackResponse> getNcellDataPacks(@Url String url,
                                                      @Field("request") String request);

        /**
         * Paying for a pack returns only the shared MessageAndStatus reply, not a pack-specific
         * type.
         */
        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> payNcellDataPack(@Url String url,
                                                @Field("request") String request);

        /**
         * Returns BankListResponse from a caller-given URL. getBankList further down posts "data"
         * to a fixed path and returns BankList.
         */
        @FormUrlEncoded
        @POST
        Call<BankListResponse> fetchBankList(@Url String url,
                                             @Field("request") String request);

        /**
         * This service-charge lookup returns IBFTServiceChargeResponse. getServiceCharge,
         * fetchServiceChargeWePay and fetchServiceChargeRemit each use their own types.
         */
        @FormUrlEncoded
        @POST
        Call<IBFTServiceChargeResponse> getServiceChargeData(@Url String url,
                                                             @Field("request") String request);

        /**
         * getBeneficiaryInformation and verifyBeneficiaryDetails both look up a beneficiary but
         * parse into different types.
         */
        @FormUrlEncoded
        @POST
        Call<BeneficiaryInformationResponse> getBeneficiaryInformation(@Url String url,
                                                                       @Field("request") String request);

        /**
         * The transfer reply is parsed into BankFundTransferResponse.
         */
        @FormUrlEncoded
        @POST
        Call<BankFundTransferResponse> transferFund(@Url String url,
                                                    @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<GetBeneficiaryDetailsResponse> verifyBeneficiaryDetails(@Url String url,
                                                                     @Field("request") String request);

        /**
         * Uses a fixed path under the base URL and a field named "data". The caller's string is
         * the whole form payload.
         */
        @FormUrlEncoded
        @POST("/mobilebanking/v1/api/ay123opbmVhcGF5bWVudG9mZmxpbmU=")
        Call<MessageAndStatus> payNeaOfflineBill(@Field("data") String neaOfflineDetails);

        /**
         * Takes no parameters, so the POST carries only the path and no form fields.
         */
        @POST("/mobilebanking/v1/api/ay123opZ2V0TWVyY2hhbnQ=")
        Call<NeaOfflineCenters> getNeaOfflineCenters();

        /**
         * This overload posts to a fixed path. The overload taking a URL, further down, posts to a
         * caller-given endpoint instead.
         */
        @POST("/mobilebanking/v1/api/ay123opZmxpZ2h0")
        Call<FlightDestination> getFlightDestination();

        /**
         * Sends eight separate String fields, so the caller formats dates and passenger counts
         * itself. It shares a path with the single-field searchDomesticFlights but parses into
         * FlightDestination rather than FlightListReturn.
         */
        @FormUrlEncoded
        @POST("/mobilebanking/v1/api/ay123opZmxpZ2h0bGlzdA==")
        Call<FlightDestination> searchFlights(@Field("way") String way,
                                              @Field("from") String from,
                                              @Field("to") String to,
                                              @Field("ddate") String ddate,
                                              @Field("rdate") String rdate,
                                              @Field("adult") String adult,
                                              @Field("child") String child,
                                              @Field("nationality") String nationality);

        /**
         * Java picks between the two searchDomesticFlights overloads by argument count. One String
         * posts "data" to this fixed path; a URL plus a String posts "request" to that URL.
         */
        @FormUrlEncoded
        @POST("/mobilebanking/v1/api/ay123opZmxpZ2h0bGlzdA==")
        Call<FlightListReturn> searchDomesticFlights(@Field("data") String request);

        /**
         * This is the two-argument overload. It parses into FlightListReturn, like the fixed-path
         * version.
         */
        @FormUrlEncoded
        @POST
        Call<FlightListReturn> searchDomesticFlights(@Url String url, @Field("request") String request);

        /**
         * Sends two fields. The caller serializes the passenger list into the passengerList
         * string.
         */
        @FormUrlEncoded
        @POST
        Call<FlightReceipantPojo> sendFlightPassengerDetail(@Url String url,
                                                            @Field("request") String request,
                                                            @Field("passengerList") String list);

        /**
         * Posts to the given URL with no form body.
         */
        @POST
        Call<FlightDestination> getFlightDestination(@Url String url);

        /**
         * The ticket preview reply is parsed into PreviewTicketModel.
         */
        @FormUrlEncoded
        @POST
        Call<PreviewTicketModel> previewTicket(@Url String url,
                                               @Field("request") String request);

        /**
         * Feedback records come back as FetchFeedbackResponse.
         */
        @FormUrlEncoded
        @POST
        Call<FetchFeedbackResponse> fetchFeedbacks(@Url String url,
                                                   @Field("request") String request);


        /**
         * Policy details are requested with a request string. getInsuranceCounters below sends no
         * body at all.
         */
        @FormUrlEncoded
        @POST
        Call<InsurancePolicyDetailsModel> getInsurancePolicyDetails(@Url String url,
                                                                    @Field("request") String request);

        /**
         * getInsuranceCounters, getKhapaniCounters and getOnlineCounterList post to a URL with no
         * fields, so they depend only on the URL.
         */
        @POST
        Call<InsuranceCounterModel> getInsuranceCounters(@Url String url);

        @POST
        Call<Khanepani_counter_model> getKhapaniCounters(@Url String url);

        /**
         * The bill lookup and confirmbKhapaniPayment use separate khanepani result types.
         */
        @FormUrlEncoded
        @POST
        Call<Khanepani_Bill_model> getKhapaniBillDetails(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<Confirm_Khanepani_Payment_Model> confirmbKhapaniPayment(@Url String url, @Field("request") String request);

        @POST
        Call<OnlineCounterList> getOnlineCounterList(@Url String url);

        /**
         * fetchServiceChargeWePay, wePayTransaction and checkWePayStatus each parse into a
         * WePay-specific type.
         */
        @FormUrlEncoded
        @POST
        Call<WePayServiceChargeResponse> fetchServiceChargeWePay(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<WepayTransactionResponse> wePayTransaction(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<WePayStatusResponse> checkWePayStatus(@Url String url, @Field("request") String request);

        /**
         * The remit calls from here to remitReceivePayTransaction all take a URL and a request
         * string, and each parses into its own remit response type.
         */
        @FormUrlEncoded
        @POST
        Call<RemittanceServiceChargeResponse> fetchServiceChargeRemit(@Url String url, @Field("request") String request);


        @FormUrlEncoded
        @POST
        Call<PurposeOfRemitResponse> getPurposeOfRemit(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<SendMoneyResponse> processRemitSendMoneyRequest(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<RemitHistoryResponse> fetchRemitHistory(@Url String url, @Field("request") String request);

        /**
         * The receive side has two calls. The check returns RemitReceiveCheckTransactionResponse
         * and the pay returns RemitReceivePayTxnResponse.
         */
        @FormUrlEncoded
        @POST
        Call<RemitReceiveCheckTransactionResponse> remitReceiveCheckTransaction(
                @Url String url,
                @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<RemitReceivePayTxnResponse> remitReceivePayTransaction(
                @Url String url,
                @Field("request") String request);


        /*---------------------------------------------------School Section-----------------------------------------------------*/
        @Headers("Content-Type: application/json")
        @POST
        Call<SchoolResponse> getSchoolData(@Url String url,
                                           @Body String requestBody);


        /**
         * The body is the caller's String, sent with a JSON content type, so the caller must pass
         * JSON text it has already built.
         */
        @Headers("Content-Type: application/json")
        @POST
        Call<SchoolListResponse> getSchoolList(@Url String url,
                                               @Body String request);

        /**
         * Like the school list call, this sends a caller-built JSON String as the body.
         */
        @Headers("Content-Type: application/json")
        @POST
        Call<SchoolPayResponse> processPayRequest(@Url String url,
                                                  @Body String requestBody);
        /*---------------------------------------------------Merchant School Section-----------------------------------------------------*/

        @POST
        Call<MerchantSchoolPaymentResponse> getMerchantSchoolDetails(@Url String url,
                                                                     @Body MerchantSchoolPaymentRequest request);

        /**
         * Although it takes a URL, this method sends its payload in a "data" field, not "request".
         */
        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> schoolPaymentFinalApi(@Url String url,
                                                     @Field("data") String request);

        /**
         * getDetailsSkyInternet, getDetailsSkyTv and getDetailsSkyWallet each return their own
         * details type. The three confirmPayment calls that follow all return MessageAndStatus.
         */
        @FormUrlEncoded
        @POST
        Call<SkyInternetGetDetailsResponse> getDetailsSkyInternet(@Url String url,
                                                                  @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<SkyTvGetDetailsResponse> getDetailsSkyTv(@Url String url,
                                                      @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<SkyWalletGetDetailsResponse> getDetailsSkyWallet(@Url String url,
                                                              @Field("request") String request);

        /**
         * All three Sky confirm calls share MessageAndStatus, so only the generic message and
         * status are read back.
         */
        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> confirmPaymentSkyInternet(@Url String url,
                                                         @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> confirmPaymentSkyTv(@Url String url,
                                                   @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> confirmPaymentSkyWallet(@Url String url,
                                                       @Field("request") String request);

        /**
         * mobileBanking, cashlessPayment and requestMobileBanking have the same signature and all
         * parse into MobileBankingResponse.
         */
        @FormUrlEncoded
        @POST
        Call<MobileBankingResponse> mobileBanking(@Url String url, @Field("request") String request);



        @FormUrlEncoded
        @POST
        Call<MobileBankingResponse> cashlessPayment(@Url String url, @Field("request") String request);

        /**
         * Security tips come back as SecurityTipsResponse.
         */
        @FormUrlEncoded
        @POST
        Call<SecurityTipsResponse> getSecurityTips(@Url String url, @Field("request") String request);

        /**
         * This returns CashlessHistoryResponse. getCashlessHistory further down returns
         * Cashless_Transaction_History_Model instead.
         */
        @FormUrlEncoded
        @POST
        Call<CashlessHistoryResponse> fetchCustomerTransactionList(@Url String url, @Field("request") String request);

        /**
         * Access codes come back as AccessCodeListResponse.
         */
        @FormUrlEncoded
        @POST
        Call<AccessCodeListResponse> fetchAccessCodeList(@Url String url, @Field("request") String request);

        /**
         * Merchant data comes back as MerchantDataResponse.
         */
        @FormUrlEncoded
        @POST
        Call<MerchantDataResponse> getMerchantData(@Url String url, @Field("request") String request);

        /**
         * The MaxTV payment returns MaxTvPaymentResponse. The matching lookup,
         * getUserDetailsForMAXTV, returns MaxTVUserDetail.
         */
        @FormUrlEncoded
        @POST
        Call<MaxTvPaymentResponse> payMaxTV(@Url String url, @Field("request") String request);

        /**
         * The MeroTV lookup returns MeroTvUserResponse, while confirmMeroTVPayment parses into
         * Confirm_Websurfer_Payment_Model.
         */
        @FormUrlEncoded
        @POST
        Call<MeroTvUserResponse> getMeroTVUserDetails(@Url String url, @Field("request") String request);

        /**
         * Pairs with confirmDishHomePayment, which returns only MessageAndStatus.
         */
        @FormUrlEncoded
        @POST
        Call<DTHGetDetailsResponse> getUserDetailsForDishHome(@Url String url, @Field("request") String request);

        /**
         * Pairs with confirmSimTvPayment, which returns only MessageAndStatus.
         */
        @FormUrlEncoded
        @POST
        Call<SimTvGetDetailsResponse> getUserDetailsForSimTv(@Url String url, @Field("request") String request);

        /**
         * Pairs with payPrabhuTv, which returns only MessageAndStatus.
         */
        @FormUrlEncoded
        @POST
        Call<PrabhuTvGetDetailsResponse> getUserDetailsForPrabhuTv(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MaxTVUserDetail> getUserDetailsForMAXTV(@Url String url, @Field("request") String request);

        /**
         * The NetTV lookup returns NetTvModel.
         */
        @FormUrlEncoded
        @POST
        Call<NetTvModel> getNetTVUserDetails(@Url String url, @Field("request") String request);

        /**
         * Reuses Confirm_Websurfer_Payment_Model, the same reply type as confirmWebsurferPayment
         * and confirmMeroTVPayment.
         */
        @FormUrlEncoded
        @POST
        Call<Confirm_Websurfer_Payment_Model> confirmNetTVPayment(@Url String url, @Field("request") String request);


        /**
         * Posts a "data" field to a fixed path under the base URL.
         */
        @FormUrlEncoded
        @POST("mobilebanking/index.php/v1/api/ay123opY29uZmlybU1lcmNoYW50U2hvcFBheW1lbnQ=")
        Call<ConfirmShopPaymentModel> confirmShopPayment(@Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> payPrabhuTv(@Url String url, @Field("request") String request);

        /**
         * The query reply is parsed into CustomerQueryModel.
         */
        @FormUrlEncoded
        @POST
        Call<CustomerQueryModel> submitQuery(@Url String url, @Field("request") String request);


        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> confirmDishHomePayment(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> confirmSimTvPayment(@Url String url, @Field("request") String request);

        /**
         * Centre meeting data comes back as CentreMeetingResponse.
         */
        @FormUrlEncoded
        @POST
        Call<CentreMeetingResponse> getCentreMeeting(@Url String url, @Field("request") String request);

        /**
         * validateOfflineQR and verifyFonepayQR have the same signature and both parse into
         * ValidateQrResponse.
         */
        @FormUrlEncoded
        @POST
        Call<ValidateQrResponse> validateOfflineQR(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<ValidateQrResponse> verifyFonepayQR(@Url String url, @Field("request") String request);

        /**
         * The payment confirmation uses its own FonepayPaymentResponse type, not the validation
         * type.
         */
        @FormUrlEncoded
        @POST
        Call<FonepayPaymentResponse> confirmFonepayQRCodePayment(@Url String url, @Field("request") String request);

        /**
         * The Vianet lookup and doVianetPaymentRequest both parse into VianetResponse, so one type
         * covers both replies.
         */
        @FormUrlEncoded
        @POST
        Call<VianetResponse> getVianetUserDetails(@Url String url, @Field("request") String request);

        /**
         * The WorldLink lookup and doWorldLinkPaymentRequest both parse into WorldLinkResponse.
         */
        @FormUrlEncoded
        @POST
        Call<WorldLinkResponse> getWorldLinkUserDetails(@Url String url, @Field("request") String request);

        /**
         * This lookup returns WLinkResponse. Its payment is worldLinkPaymentRequest, which returns
         * WLinkPaymentResponse despite the WorldLink in its name.
         */
        @FormUrlEncoded
        @POST
        Call<WLinkResponse> getWLinkUserDetails(@Url String url, @Field("request") String request);

        /**
         * Pairs with payBarahi, which returns MessageAndStatus.
         */
        @FormUrlEncoded
        @POST
        Call<BarahiGetDetailsResponse> getUserDetailsForBarahi(@Url String url, @Field("request") String request);

        /**
         * Pairs with payBroadlink, which returns MessageAndStatus.
         */
        @FormUrlEncoded
        @POST
        Call<BroadLinkGetDetailsResponse> getUserDetailsForBroadlink(@Url String url, @Field("request") String request);

        /**
         * getNetMaxDynamicFields and getNetMaxMerchantList send caller-built JSON text as the
         * body, not a form field.
         */
        @Headers("Content-Type: application/json")
        @POST
        Call<NetMaxDynamicFieldsResponse> getNetMaxDynamicFields(@Url String url, @Body String request);

        @Headers("Content-Type: application/json")
        @POST
        Call<NetMaxMerchantListResponse> getNetMaxMerchantList(@Url String url, @Body String request);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> payBarahi(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> payBroadlink(@Url String url, @Field("request") String request);

        /**
         * Parses into WLinkPaymentResponse and so goes with getWLinkUserDetails, not with the
         * WorldLink lookup.
         */
        @FormUrlEncoded
        @POST
        Call<WLinkPaymentResponse> worldLinkPaymentRequest(@Url String url, @Field("request") String request);

        /**
         * Shares VianetResponse with the lookup call, so callers tell the two replies apart by
         * context.
         */
        @FormUrlEncoded
        @POST
        Call<VianetResponse> doVianetPaymentRequest(@Url String url, @Field("request") String request);

        /**
         * Shares WorldLinkResponse with getWorldLinkUserDetails.
         */
        @FormUrlEncoded
        @POST
        Call<WorldLinkResponse> doWorldLinkPaymentRequest(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<Confirm_Websurfer_Payment_Model> confirmWebsurferPayment(@Url String url, @Field("request") String request);

        /**
         * The unlock reply is parsed into TransactionUnlockResponse.
         */
        @FormUrlEncoded
        @POST
        Call<TransactionUnlockResponse> callTransactionUnlockApi(@Url String url, @Field("request") String request);

        /**
         * callLoginV2Api and verifyLoginOTP have the same signature and both parse into
         * LoginV2Response.
         */
        @FormUrlEncoded
        @POST
        Call<LoginV2Response> callLoginV2Api(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<LoginV2Response> verifyLoginOTP(@Url String url, @Field("request") String request);

        /**
         * loanStatement and dateStatement post the same "data" field to the same fixed path and
         * parse into DStatement. Only the caller's payload tells them apart.
         */
        @FormUrlEncoded
        @POST("/mobilebanking/v1/api/ay123opbW9iaWxlYmFua2luZ29ubGluZQ==")
        Call<DStatement> loanStatement(@Field("data") String ss);

        /**
         * Identical to loanStatement apart from its name.
         */
        @FormUrlEncoded
        @POST("/mobilebanking/v1/api/ay123opbW9iaWxlYmFua2luZ29ubGluZQ==")
        Call<DStatement> dateStatement(@Field("data") String s);

        /**
         * sendDetailsToNpay and getValidateMerchantBankDeposite post "data" to the same endpoint
         * path but parse into different types. Gson fills whichever fields of each type match the
         * reply.
         */
        @FormUrlEncoded
        @POST("/fundtransfer/api/v1/validateMerchant")
        Call<SendNpayResponse> sendDetailsToNpay(@Field("data") String datas);

        @FormUrlEncoded
        @POST("fundtransfer/api/v1/validateMerchant")
        Call<ValidateMerchant> getValidateMerchantBankDeposite(@Field("data") String data);

        /**
         * A fixed-path "data" call that returns LoanScheduleInformation. fetchLoanSchedule returns
         * LoanScheduleResponse from a caller-given URL.
         */
        @FormUrlEncoded
        @POST("mobilebanking/v1/api/ay123opbG9hblNjaGVkdWxlSW5mb3JtYXRpb24=")
        Call<LoanScheduleInformation> getLoanScheduleInformation(@Field("data") String datas);

        /**
         * Returns BankList, a different type from fetchBankList's BankListResponse.
         */
        @FormUrlEncoded
        @POST("fundtransfer/api/v1/getBankList")
        Call<BankList> getBankList(@Field("data") String s);

        /**
         * Repayment totals are parsed into LoanTotalRepayment.
         */
        @FormUrlEncoded
        @POST("mobilebanking/v1/api/ay123opbG9hblRvdGFsUmVwYXlJbmZv")
        Call<LoanTotalRepayment> getLoanTotalRepayment(@Field("data") String datas);

        /**
         * This statement call returns LoanStatementResponse. requestLoanStatementV2 returns
         * LoanStatementModel from a caller-given URL.
         */
        @FormUrlEncoded
        @POST("/mobilebanking/api/api/loanStatement")
        Call<LoanStatementResponse> requestLoanStatement(@Field("data") String s);

        /**
         * Account details are parsed into LoanAccountDetails.
         */
        @FormUrlEncoded
        @POST("mobilebanking/v1/api/ay123opbG9hbkFjY291bnREZXRhaWxz")
        Call<LoanAccountDetails> getLoanAccountDetails(@Field("data") String s);


        /**
         * The third method here with this signature that parses into MobileBankingResponse.
         */
        @FormUrlEncoded
        @POST
        Call<MobileBankingResponse> requestMobileBanking(@Url String url, @Field("request") String request);

        /**
         * Sends username, password and grant_type as separate form fields, in the shape of an
         * OAuth 2 token request, and parses the reply into GetTokenResponse.
         */
        @FormUrlEncoded
        @POST
        Call<GetTokenResponse> getETellerToken(@Url String url,
                                               @Field("username") String username,
                                               @Field("password") String password,
                                               @Field("grant_type") String grantType);

        /**
         * A multipart call. The caller supplies the whole Authorization header value and a
         * RequestBody for the "Header" part.
         */
        @Multipart
        @retrofit2.http.POST("api/eteller/SetupData")
        retrofit2.Call<SetupDataResponse> getSetupData(@Header("Authorization") String authorization,
                                                                  @Part("Header") RequestBody header);

        /**
         * getLoanProductList and getLoanProductListCalc use different fixed paths and return
         * LoanProductList and LoanProductCalc.
         */
        @FormUrlEncoded
        @POST("mobilebanking/v1/api/ay123opbG9hblByb2R1Y3RMaXN0")
        Call<LoanProductList> getLoanProductList(@Field("data") String s);
        /**
         * A fixed-path "data" call returning ServiceChargeReturn.
         */
        @FormUrlEncoded
        @POST("/mobilebanking/v1/api/ay123opc2VydmljZUNoYXJnZQ==")
        Call<ServiceChargeReturn> getServiceCharge(@Field("data") String s);
        /**
         * Notification history is parsed into NotificationResponse.
         */
        @FormUrlEncoded
        @POST("mobilebanking/v1/api/ay123opZ2V0Tm90aWZpY2F0aW9uSGlzdG9yeQ==")
        Call<NotificationResponse> getNotificationHistory(@Field("data") String s);

        @FormUrlEncoded
        @POST("mobilebanking/v1/api/ay123opbG9hblByb2R1Y3RDYWw=")
        Call<LoanProductCalc> getLoanProductListCalc(@Field("data") String s);

        /**
         * getMerchantShopLists and getShoppingListMerchant post to the same path with the same
         * field but parse into Shoplist and MerchantShpppingList.
         */
        @FormUrlEncoded
        @POST("mobilebanking/index.php/v1/api/ay123opc2hvcGxpc3Q=")
        Call<Shoplist> getMerchantShopLists(@Field("data") String s);

        /**
         * Shop types come back as Shoptypelist.
         */
        @FormUrlEncoded
        @POST("mobilebanking/index.php/v1/api/ay123opZ2V0TWVyY2hhdFNob3BUeXBlcw==")
        Call<Shoptypelist> getMerchantShopTypes(@Field("data") String s);

        /**
         * Same endpoint as getMerchantShopLists, read through MerchantShpppingList.
         */
        @FormUrlEncoded
        @POST("mobilebanking/index.php/v1/api/ay123opc2hvcGxpc3Q=")
        Call<MerchantShpppingList> getShoppingListMerchant(@Field("data") String s);


        /**
         * Merchant validation is parsed into MerchantValidationResponse.
         */
        @FormUrlEncoded
        @POST("mobilebanking/index.php/v1/api/ay123opdmFsaWRhdGVDYXNobGVzc01lcmNoYW50")
        Call<MerchantValidationResponse> merchantvalidation(@Field("data")String s);


        /**
         * Sends two fields. The caller serializes the products into the products string alongside
         * data.
         */
        @FormUrlEncoded
        @POST("mobilebanking/index.php/v1/api/ay123opYWRkTWVyY2hhbnRTaG9wUHJvZHVjdHM=")
        Call<AddProductResponse> merchantaddproduct(@Field("data")String s,@Field("products")String product);


        /**
         * The wallet load returns only MessageAndStatus.
         */
        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> loadWallet(@Url String url, @Field("request") String request);

        /**
         * Merchant transactions are parsed into MerchantTransactionListResponse.
         */
        @FormUrlEncoded
        @POST("mobilebanking/index.php/v1/api/ay123opZ2V0Q2FzaGxlc3NNZXJjaGFudFRyYW5zYWN0aW9ucw")
        Call<MerchantTransactionListResponse> merchantransactionlist(@Field("data") String data);


        /**
         * The ClearTV payment has its own ClearTVPaymentResponse type.
         */
        @FormUrlEncoded
        @POST
        Call<ClearTVPaymentResponse> payClearTV(@Url String url, @Field("request") String request);

        /**
         * Account info is parsed into MyAccountInfoResponse.
         */
        @FormUrlEncoded
        @POST
        Call<MyAccountInfoResponse> getMyAccountInfo(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<Confirm_Websurfer_Payment_Model> confirmMeroTVPayment(@Url String url, @Field("request") String request);

        /**
         * This header names the same content type that form encoding sends.
         * confirmClassicTechUtilityPayment, getUserDetailsForTechMind and
         * getUserDetailsForClassicTech each declare it.
         */
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @FormUrlEncoded
        @POST
        Call<CTechUtilityPaymentResponse> confirmClassicTechUtilityPayment(@Url String url, @Field("request") String request);

        @Headers("Content-Type: application/x-www-form-urlencoded")
        @FormUrlEncoded
        @POST
        Call<TechMindGetDetailsResponse> getUserDetailsForTechMind(@Url String url, @Field("request") String request);

        @Headers("Content-Type: application/x-www-form-urlencoded")
        @FormUrlEncoded
        @POST
        Call<ClassicTechGetDetailsResponse> getUserDetailsForClassicTech(@Url String url, @Field("request") String request);

        /**
         * processBlbWithdrawRequest, fetchBlbTranHistory and getUserAccountInfo post to paths
         * under api/v1/QRPaymentRouter. Each sends an Authorization value plus "Header" and "Data"
         * RequestBody parts.
         */
        @Multipart
        @retrofit2.http.POST("api/v1/QRPaymentRouter/Payment")
        retrofit2.Call<SetupDataResponse> processBlbWithdrawRequest(@Header("Authorization") String authorization,
                                                             @Part("Header") RequestBody header,
                                                             @Part("Data") RequestBody data);

        /**
         * Every multipart method here, under api/eteller or QRPaymentRouter, parses into
         * SetupDataResponse, so callers read all these replies through one type.
         */
        @Multipart
        @retrofit2.http.POST("api/eteller/Payment")
        retrofit2.Call<SetupDataResponse> processPaymentRequest(@Header("Authorization") String authorization,
                                                                    @Part("Header") RequestBody header,
                                                                    @Part("Data") RequestBody data);

        /**
         * Transaction history for the eteller path uses the same three inputs as the payment call.
         */
        @Multipart
        @retrofit2.http.POST("api/eteller/TransactionHistory")
        retrofit2.Call<SetupDataResponse> fetchPaymentRequestTranHistory(@Header("Authorization") String authorization,
                                                                         @Part("Header") RequestBody header,
                                                                         @Part("Data") RequestBody data);

        /**
         * The QRPaymentRouter counterpart of fetchPaymentRequestTranHistory.
         */
        @Multipart
        @retrofit2.http.POST("api/v1/QRPaymentRouter/TransactionHistory")
        retrofit2.Call<SetupDataResponse> fetchBlbTranHistory(@Header("Authorization") String authorization,
                                                                         @Part("Header") RequestBody header,
                                                                         @Part("Data") RequestBody data);

        /**
         * Account info under QRPaymentRouter. getAccountListAndGoodBalance is the eteller
         * counterpart.
         */
        @Multipart
        @retrofit2.http.POST("api/v1/QRPaymentRouter/GetAcInfo")
        retrofit2.Call<SetupDataResponse> getUserAccountInfo(@Header("Authorization") String authorization,
                                                                         @Part("Header") RequestBody header,
                                                                         @Part("Data") RequestBody data);

        /**
         * Sends the same Authorization, Header and Data inputs to the eteller GetAcInfo path.
         */
        @Multipart
        @retrofit2.http.POST("api/eteller/GetAcInfo")
        retrofit2.Call<SetupDataResponse> getAccountListAndGoodBalance(@Header("Authorization") String authorization,
                                                                 @Part("Header") RequestBody header,
                                                                 @Part("Data") RequestBody data);



        /**
         * The balance is parsed into GetUserBalanceResponse.
         */
        @FormUrlEncoded
        @POST
        Call<GetUserBalanceResponse> getUserBalance(@Url String url, @Field("request") String request);

        /**
         * Fund sources come back as FundSourceResponse.
         */
        @FormUrlEncoded
        @POST
        Call<FundSourceResponse> getFundSource(@Url String url, @Field("request") String request);

        /**
         * Form-based, returning GoodBalanceResponse, unlike the multipart
         * getAccountListAndGoodBalance.
         */
        @FormUrlEncoded
        @POST
        Call<GoodBalanceResponse> getGoodBalance(@Url String url, @Field("request") String request);

        @Multipart
        @retrofit2.http.POST("api/eteller/Deposit")
        retrofit2.Call<SetupDataResponse> processTellerDeposit(@Header("Authorization") String authorization,
                                                               @Part("Header") RequestBody header,
                                                               @Part("Data") RequestBody data,
                                                               @Part List<MultipartBody.Part> files);

        /**
         * Same inputs as processTellerDeposit, sent to the Withdraw path.
         */
        @Multipart
        @retrofit2.http.POST("api/eteller/Withdraw")
        retrofit2.Call<SetupDataResponse> processTellerWithdraw(@Header("Authorization") String authorization,
                                                               @Part("Header") RequestBody header,
                                                               @Part("Data") RequestBody data,
                                                                @Part List<MultipartBody.Part> files);

        /**
         * The document list is parsed into DocumentListResponse. Single documents come from
         * fetchDocumentDetail.
         */
        @FormUrlEncoded
        @POST
        Call<DocumentListResponse> getDocumentList(@Url String url,
                                                   @Field("request") String request);

        /**
         * Bookings come back as MyBookingsModel.
         */
        @FormUrlEncoded
        @POST
        Call<MyBookingsModel> fetchMyBookingsList(@Url String url, @Field("request") String request);

        /**
         * Filter options are parsed into FetchFilterOptionsResponse.
         */
        @FormUrlEncoded
        @POST
        Call<FetchFilterOptionsResponse> fetchFilterOptions(@Url String url, @Field("request") String request);

        /**
         * fetchWalletHistory and fetchWalletList return WalletTransactionResponse and
         * WalletListResponse.
         */
        @FormUrlEncoded
        @POST
        Call<WalletTransactionResponse> fetchWalletHistory(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<WalletListResponse> fetchWalletList(@Url String url, @Field("request") String request);

        /**
         * One of three URL-taking methods, with schoolPaymentFinalApi and getLoanAcccountList,
         * that send a "data" field instead of "request".
         */
        @FormUrlEncoded
        @POST
        Call<CashlessTransactionListModel> getCashlessTransactionList(@Url String url, @Field("data") String datas);

        /**
         * Returns Cashless_Transaction_History_Model, a different type from
         * fetchCustomerTransactionList's CashlessHistoryResponse.
         */
        @FormUrlEncoded
        @POST
        Call<Cashless_Transaction_History_Model> getCashlessHistory(@Url String url, @Field("request") String request);

        /**
         * Conversations are parsed into ConversationsModel.
         */
        @FormUrlEncoded
        @POST
        Call<ConversationsModel> getConversation(@Url String url, @Field("request") String request);

        /**
         * Branch suggestions come back as BranchesModel.
         */
        @FormUrlEncoded
        @POST
        Call<BranchesModel> getSuggestionBranches(@Url String url, @Field("request") String request);

        /**
         * Products are parsed into Fetch_Products_Model.
         */
        @FormUrlEncoded
        @POST
        Call<Fetch_Products_Model> fetchProducts(@Url String url, @Field("request") String request);

        /**
         * fetchAdvertisementCategories and fetchAdvertisementDetails return OffersAdsResponse and
         * OffersDetailsResponse.
         */
        @FormUrlEncoded
        @POST
        Call<OffersAdsResponse> fetchAdvertisementCategories(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<OffersDetailsResponse> fetchAdvertisementDetails(@Url String url, @Field("request") String request);

        /**
         * The due list is parsed into LoanDepositDueListResponse.
         */
        @FormUrlEncoded
        @POST
        Call<LoanDepositDueListResponse> getLoanDepositDueList(@Url String url, @Field("request") String request);

        /**
         * Bills come back as NeaOnlineBill. The payment call that follows returns only
         * MessageAndStatus.
         */
        @FormUrlEncoded
        @POST
        Call<NeaOnlineBill> getNeaBills(@Url String url, @Field("request") String request);

        /**
         * Returns only the shared MessageAndStatus reply.
         */
        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> sendNeaFinalPayment(@Url String url, @Field("request") String request);

        /** The online top-up that TopUpOnlinePresenterImpl sends. */
        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> postTopUpOnline(@Url String url, @Field("request") String request);

        /** The utility payment that UtilityPaymentPresenterImpl sends. */
        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> postUtilityPayment(@Url String url, @Field("request") String request);

        /**
         * Sends a "data" field to a caller-given URL and parses the reply into LoanAccountReturn.
         */
        @FormUrlEncoded
        @POST
        Call<LoanAccountReturn> getLoanAcccountList(@Url String url,@Field("data")String s);
        /**
         * getDepositStatement and getDepositStatementAccounts return DepositStatementModelV2 and
         * DepositAccountListModel.
         */
        @FormUrlEncoded
        @POST
        Call<DepositStatementModelV2> getDepositStatement(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<DepositAccountListModel> getDepositStatementAccounts(@Url String url, @Field("request") String request);

        /**
         * Parses into IBFTResponse, the same type fetchIBFTHistory uses, so both histories are
         * read through one set of fields.
         */
        @FormUrlEncoded
        @POST
        Call<IBFTResponse> fetchFonepayQRHistory(@Url String url,@Field("request") String request);

        /**
         * Returns LoanStatementModel from a caller-given URL, unlike the fixed-path
         * requestLoanStatement.
         */
        @FormUrlEncoded
        @POST
        Call<LoanStatementModel> requestLoanStatementV2(@Url String url,@Field("request") String request);

        /**
         * Fund-transfer history comes back as FtHistoryResponse.
         */
        @FormUrlEncoded
        @POST
        Call<FtHistoryResponse> fetchFtHistory(@Url String url,@Field("request") String request);

        /**
         * getCashbackDetails and getServiceList return CashbackResponse and ServiceListResponse
         * from the Cashback model package.
         */
        @FormUrlEncoded
        @POST
        Call<CashbackResponse> getCashbackDetails(@Url String url,@Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<ServiceListResponse> getServiceList(@Url String url, @Field("request") String request);

        /**
         * getnewTransactionDetails and getTransactionDetails take the same arguments but parse
         * into different types from different packages.
         */
        @FormUrlEncoded
        @POST
        Call<NewTransactionDetailResponse> getnewTransactionDetails(@Url String url,
                                                                    @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<TransactionDetailsResponse> getTransactionDetails(@Url String url,
                                                               @Field("request") String request);

        /**
         * History for the dashboard transactions package is parsed into
         * TransactionHistoryResponse.
         */
        @FormUrlEncoded
        @POST
        Call<TransactionHistoryResponse> getTransactionHistory(@Url String url,
                                                               @Field("request") String request);

        /**
         * Branches come back as CBS_Branches_Model.
         */
        @FormUrlEncoded
        @POST
        Call<CBS_Branches_Model> getCBSBranches(@Url String url,
                                                @Field("request") String request);

        /**
         * Shares IBFTResponse with fetchFonepayQRHistory.
         */
        @FormUrlEncoded
        @POST
        Call<IBFTResponse> fetchIBFTHistory(@Url String url,
                                            @Field("request") String request);

        /**
         * Merchant history is parsed into CashlessMerchantResponse.
         */
        @FormUrlEncoded
        @POST
        Call<CashlessMerchantResponse> fetchCashlessMerchantHistory(@Url String url,
                                                                    @Field("request") String request);

        /**
         * fetchNewsEventsCategories, getNewsEvents and getNewsDynamicDetails each return their own
         * news type.
         */
        @FormUrlEncoded
        @POST
        Call<NewsEventDynamicResponse> fetchNewsEventsCategories(@Url String url,
                                                                 @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<News_Events_Model> getNewsEvents(@Url String url,
                                              @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<NewsDynamicDetailResponse> getNewsDynamicDetails(@Url String url,
                                                              @Field("request") String request);

        /**
         * External messages come back as ExternalMessagesResponse. Seen status is updated through
         * updateSeenStatusOfExternalMessage.
         */
        @FormUrlEncoded
        @POST
        Call<ExternalMessagesResponse> getExternalMessages(@Url String url,
                                                           @Field("request") String request);

        /**
         * The video list is parsed into VideoListResponse.
         */
        @FormUrlEncoded
        @POST
        Call<VideoListResponse> getHelpVideoUrl(@Url String url,
                                                @Field("request") String request);

        /** The day's exchange rates, as JSON text the forex presenter reads. */
        @FormUrlEncoded
        @POST
        Call<String> getForexRates(@Url String url, @Field("request") String request);

        /** The share prices, as JSON text the stock-market presenter reads. */
        @FormUrlEncoded
        @POST
        Call<String> getStockMarket(@Url String url, @Field("request") String request);
    }
}
