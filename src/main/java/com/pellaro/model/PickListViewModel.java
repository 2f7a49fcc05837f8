/*
 * Connects a screen to a PickListRepository. init creates the repository and copies its three
 * LiveData streams. The fetch and validate methods only start repository requests, and their
 * results reach observers through those streams rather than through return values.
 */
package com.pellaro.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.pellaro.digitalcatalogue.network.model.ProductStockInfo;
import com.pellaro.model.data.OrderDetailsResponse;
import com.pellaro.model.data.QuoteDetail;
import com.pellaro.repository.PickListRepository;

import java.util.ArrayList;

public class PickListViewModel extends ViewModel {

    private PickListRepository pickListRepository;
    private LiveData<OrderDetailsResponse> orderDetailsResponse;
    public LiveData<ProductStockInfo> productData;
    public LiveData<String> adminPanelAccessData;
    /**
     * Must run before any other method, because every method reads pickListRepository or a field
     * set here. Calling it again builds a new repository, so observers attached to the earlier
     * LiveData objects stop receiving updates.
     */
    public void init(){

        pickListRepository = new PickListRepository();
        orderDetailsResponse = pickListRepository.getOrderResponse();
        productData = pickListRepository.productData;
        adminPanelAccessData = pickListRepository.adminPanelAccessData;
    }

    public void fetchOrderDetails(int quoteId, int userId){

        pickListRepository.getOrderDetails(quoteId, userId);

    }

    public void fetchProductDetails(int productID, int companyId){

        pickListRepository.getProductData(productID, companyId);

    }

    public void fetchProductDetailsList(ArrayList<QuoteDetail> quoteDetails){

        pickListRepository.getProductDataList(quoteDetails);

    }

    public void validateAdminPanelAccess(){
        pickListRepository.validateAdminPanelAccess();
    }

    public LiveData<OrderDetailsResponse> getOrderDetails(){
        return orderDetailsResponse;
    }
}
