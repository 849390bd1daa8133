/*
 * Sums order prices per client on a separate thread and hands the totals to the view on the UI
 * thread. Each call starts a new thread and interrupts the previous one. Only the thread stored
 * last may deliver its result.
 */
package com.galnelin.stats.clientstats;

import com.galnelin.ChatUtils;
import com.galnelin.model.Order;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import moxy.MvpPresenter;

public class ClientStatsPresenter extends MvpPresenter<ClientStatsView> {

    /**
     * Volatile because it is written on the calling thread and read on the UI thread when a result
     * is delivered.
     */
    private volatile Thread workThread;

    public void calculateClients(List<Order> orders) {
        // A running calculation is cancelled in favour of the new one
        if (workThread != null)
            workThread.interrupt();
        workThread = new Thread(() -> {
            Map<String, Long> buffer = new HashMap<>();
            for (Order order : orders) {
                try {
                    // A zero-length sleep still throws if the thread has been interrupted, so it
                    // serves as a cancellation check for each order.
                    Thread.sleep(0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
                String price = order.getPrice() != null ? order.getPrice() : "";
                // Orders with a null or empty price, or with an empty nickname, are skipped.
                if (!(price.isEmpty()) && !order.getClientNickname().isEmpty()) {
                    if (buffer.containsKey(order.getClientNickname())) {
                        // Each price is rounded before it is added: two orders of 10.5 give 11 +
                        // 11 = 22, not 21.
                        buffer.put(order.getClientNickname(),
                                Objects.requireNonNull(buffer.get(order.getClientNickname())) +
                                        Math.round(Double.parseDouble(order.getPrice()))
                        );
                    } else {
                        buffer.put(order.getClientNickname(),
                                Math.round(Double.parseDouble(order.getPrice())));
                    }
                }
            }
            List<ClientStatModel> statsList = new ArrayList<>();

            for (Map.Entry<String, Long> entry : buffer.entrySet()) {
                try {
                    Thread.sleep(0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
                ClientStatModel clientStatModel = new ClientStatModel(entry.getKey(), entry.getValue());
                statsList.add(clientStatModel);
            }

            Thread self = Thread.currentThread();
            ChatUtils.runOnUi(() -> {
                // A newer call replaces workThread, so a superseded thread's result is dropped
                // even if that thread finished before it was interrupted.
                if (workThread == self) getViewState().showStats(statsList);
            });
        });
        workThread.start();
    }

}
