/*
 * Pairs one ThirdOrder with its list of ThirdOrderGoods, and both are null until set. toString
 * embeds each one's string form; since ThirdOrder overrides no toString, the order shows as its
 * class name and hash code.
 */
package com.quarovo.common.bean;

import java.util.List;

/**
 * 收银小票的数据
 */
public class ThirdReceiptInfo {
    private ThirdOrder order;
    private List<ThirdOrderGoods> orderGoods;

    public ThirdOrder getOrder() {
        return order;
    }

    public List<ThirdOrderGoods> getOrderGoods() {
        return orderGoods;
    }

    public void setOrder(ThirdOrder order) {
        this.order = order;
    }

    public void setOrderGoods(List<ThirdOrderGoods> orderGoods) {
        this.orderGoods = orderGoods;
    }

    @Override
    public String toString() {
        return "ThirdReceiptInfo{" +
                "order=" + order +
                ", orderGoods=" + orderGoods +
                '}';
    }
}
