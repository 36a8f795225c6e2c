package com.mitavel.mdabali.Activities.Internet.NetMaxMerchantListResponse;

import com.mitavel.mdabali.Activities.SchoolPayment.Model.DataItem;

/** A merchant of the merchant list: the same record as the school payment list item. */
public class NetMaxMerchantListDataItem extends DataItem {
}
