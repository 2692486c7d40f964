// Stand-in for the Apollo event bus (lsxiao/Apollo 1.0.x, renamed com.lorsalix.apollo): the contract that the
// committed, generated com.lorsalix.apollo.generate.ApolloBinderGeneratorImpl implements.
package com.lorsalix.apollo.core.contract;

import com.lorsalix.apollo.core.entity.Event;

public interface ApolloBinderGenerator {
    ApolloBinder generate(Object bindObject);

    void broadcastEvent(Event event);

    void registerReceiver();
}
