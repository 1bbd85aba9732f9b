stream action
