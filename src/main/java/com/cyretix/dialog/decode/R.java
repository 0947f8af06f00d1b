package com.cyretix.dialog.decode;

import java.io.PrintStream;

public final class R {
    public R() throws Throwable {
        int state = StateHelper.stateOf("\u06df\u06e1\u06df");
        double d = 0.0;
        // 状态机：每一步的下一个状态由字符串键计算
        while (true) {
            String next = "\u06e3\u06e7\u06e3";
            step:
            {
                switch (state)
                {
                    case 1746749:
                        if (((Integer) Dispatcher.invoke(47266, null, new Object[0])).intValue() <= 0) {
                            if (JumpTable.threshold >= 0)
                            {
                                state = StateHelper.stateOf("\u06e2\u06df\u06e1");
                                continue;
                            }
                            state = JumpTable2.lookup("\u06e6\u06e2\u06e2");
                            continue;
                        }
                        break;
                    case 1746973:
                        Dispatcher.invoke(87759, (PrintStream) Dispatcher.read(33972), new Object[]{Double.valueOf(d)});
                        if (JumpTable2.counter >= 0)
                        {
                            CounterHelper.value = 80;
                            state = JumpTable2.lookup("\u06e6\u06e2\u06e2");
                            continue;
                        }
                        break step;
                    case 1749572:
                        break;
                    case 1750597:
                        state = FlowHelper.resolve("\u06df\u06e1\u06df");
                        continue;
                    case 1750783:
                        return;
                    case 1753510:
                        d = (Double) Dispatcher.invoke(35024, null,
                                new Object[]{(String) Dispatcher.invoke(50045, null,
                                        new Object[]{(String) Dispatcher.read(75902)})});
                        state = FlowHelper.factor * JumpTable2.counter + 1666308;
                        continue;
                    default:
                        continue;
                }
                if (JumpTable2.check() <= 0) {
                    JumpTable2.check();
                    next = "\u06e0\u06e6\u06e7";
                }
            }
            state = CounterHelper.nextState(next);
        }
    }
}
